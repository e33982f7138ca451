// Stand-in for the host (Minecraft 1.7.10): only what this project uses.
package net.minecraft.server;

import net.minecraft.server.management.ServerConfigurationManager;
import net.minecraft.world.WorldServer;

/** The (integrated) server: the last one made is the one func_71276_C returns. */
public class MinecraftServer {
    private static MinecraftServer field_71309_l;
    public WorldServer[] field_71305_c = new WorldServer[0];
    private final ServerConfigurationManager field_71318_t = new ServerConfigurationManager();

    public MinecraftServer() { field_71309_l = this; }

    public static MinecraftServer func_71276_C() { return field_71309_l; }
    public ServerConfigurationManager func_71203_ab() { return field_71318_t; }
}
