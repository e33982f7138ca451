// Stand-in for the host (Minecraft 1.7.10): only what this project uses.
package net.minecraft.entity.player;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.network.NetworkRegistry;
import cpw.mods.fml.relauncher.Side;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.inventory.Container;
import net.minecraft.world.World;

public abstract class EntityPlayer extends EntityLivingBase {
    private static int windowIds;
    public InventoryPlayer field_71071_by = new InventoryPlayer(this);
    /** openContainer: the server element of the GUI last opened, null when none. */
    public Container field_71070_bA;
    private final String username;

    public EntityPlayer(World world, String username) {
        super(world);
        this.username = username;
        field_70129_M = 1.62F;
    }

    public String func_70005_c_() { return username; }

    /**
     * FML openGui on the server: asks the mod's IGuiHandler (through NetworkRegistry) for the server element, kept as the open
     * container under a new window id. Its open-GUI message then has the client, on its own side, ask for the client element
     * with the client's player and world, show that screen and give its container the window id.
     */
    public void openGui(Object mod, int id, World world, int x, int y, int z) {
        Object server = NetworkRegistry.INSTANCE.getServerGuiElement(mod, id, this, world, x, y, z);
        if (server instanceof Container) {
            field_71070_bA = (Container) server;
            field_71070_bA.field_75152_c = windowIds = windowIds % 100 + 1;
            Minecraft mc = Minecraft.func_71410_x();
            FMLCommonHandler.instance().setEffectiveSide(Side.CLIENT);
            mc.func_147108_a((GuiScreen) NetworkRegistry.INSTANCE.getClientGuiElement(mod, id, mc.field_71439_g, mc.field_71441_e, x, y, z));
            mc.field_71439_g.field_71070_bA.field_75152_c = field_71070_bA.field_75152_c;
            FMLCommonHandler.instance().setEffectiveSide(Side.SERVER);
        }
    }

    /** closeScreen: closes the open container. */
    public void func_71053_j() {
        if (field_71070_bA != null) field_71070_bA.func_75134_a(this);
        field_71070_bA = null;
    }
}
