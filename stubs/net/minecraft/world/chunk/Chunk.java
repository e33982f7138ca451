// Stand-in for the host (Minecraft 1.7.10): only what this project uses.
package net.minecraft.world.chunk;

import net.minecraft.world.World;

/** A 16x16 column; the world keeps the blocks. */
public class Chunk {
    public final World field_76637_e;
    public final int field_76635_g, field_76647_h;

    public Chunk(World world, int x, int z) { field_76637_e = world; field_76635_g = x; field_76647_h = z; }
}
