// Stand-in for the host (Minecraft 1.7.10): only what this project uses.
package net.minecraft.entity.player;

import cpw.mods.fml.common.network.NetworkRegistry;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.inventory.Container;
import net.minecraft.world.World;

public abstract class EntityPlayer extends EntityLivingBase {
    private static int windowIds;
    public InventoryPlayer field_71071_by = new InventoryPlayer(this);
    /** openContainer: the server element of the GUI last opened, null when none. */
    public Container field_71070_bA;
    /** The client element (screen) of the GUI last opened, null when none; the client shows it. */
    public Object openScreen;
    private final String username;

    public EntityPlayer(World world, String username) {
        super(world);
        this.username = username;
        field_70129_M = 1.62F;
    }

    public String func_70005_c_() { return username; }

    /**
     * FML openGui: asks the mod's IGuiHandler (through NetworkRegistry) for the server element, kept as the open container
     * under a new window id, and for the client element, kept in openScreen.
     */
    public void openGui(Object mod, int id, World world, int x, int y, int z) {
        Object server = NetworkRegistry.INSTANCE.getServerGuiElement(mod, id, this, world, x, y, z);
        if (server instanceof Container) {
            field_71070_bA = (Container) server;
            field_71070_bA.field_75152_c = windowIds = windowIds % 100 + 1;
        }
        openScreen = NetworkRegistry.INSTANCE.getClientGuiElement(mod, id, this, world, x, y, z);
    }

    /** closeScreen: closes the open container and drops the screen. */
    public void func_71053_j() {
        if (field_71070_bA != null) field_71070_bA.func_75134_a(this);
        field_71070_bA = null;
        openScreen = null;
    }
}
