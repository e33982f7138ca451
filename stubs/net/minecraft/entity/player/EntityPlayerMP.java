// Stand-in for the host (Minecraft 1.7.10): only what this project uses.
package net.minecraft.entity.player;

import net.minecraft.server.MinecraftServer;
import net.minecraft.world.WorldServer;

/** A player on the server side. */
public class EntityPlayerMP extends EntityPlayer {
    public final MinecraftServer field_71133_b;

    public EntityPlayerMP(MinecraftServer server, WorldServer world, String username) {
        super(world, username);
        field_71133_b = server;
    }
}
