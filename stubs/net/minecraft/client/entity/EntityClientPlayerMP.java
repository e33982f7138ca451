// Stand-in for the host (Minecraft 1.7.10 / Forge / FML / LWJGL / LaunchWrapper): only what this project uses.
package net.minecraft.client.entity;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.Session;
import net.minecraft.world.World;

/** The player of this client. */
public class EntityClientPlayerMP extends EntityPlayer {
    protected Minecraft field_71159_c;

    public EntityClientPlayerMP(Minecraft mc, World world, Session session) {
        super(world, session.func_111285_a());
        field_71159_c = mc;
    }

    /** closeScreen: an open screen is closed (closing the container it shows), else the open container. */
    public void func_71053_j() {
        if (field_71159_c.field_71462_r == null) {
            super.func_71053_j();
            return;
        }
        field_71159_c.func_147108_a(null);
        field_71070_bA = null;
    }
}
