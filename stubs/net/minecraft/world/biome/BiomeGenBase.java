// Stand-in for the host (Minecraft 1.7.10): only what this project uses.
package net.minecraft.world.biome;

public class BiomeGenBase {
    public static final BiomeGenBase field_76772_c = new BiomeGenBase(1);

    public final int field_76756_M;

    public BiomeGenBase(int id) { field_76756_M = id; }
}
