// Stand-in for the host (Minecraft 1.7.10 / Forge / FML / LWJGL / LaunchWrapper): only what this project uses.
package net.minecraft.client.renderer;

import net.minecraft.client.shader.TesselatorVertexState;
import net.minecraft.world.World;

/** One 16x16x16 section of the world the chunk renderer compiles. */
public class WorldRenderer {
    public World field_78924_q;
    public int field_78923_c;
    public int field_78920_d;
    public int field_78921_e;
    private TesselatorVertexState field_147894_y;

    public WorldRenderer(World world, int x, int y, int z) {
        field_78924_q = world;
        field_78923_c = x;
        field_78920_d = y;
        field_78921_e = z;
    }
}
