// Stand-in for the host (Minecraft 1.7.10): only what this project uses.
package net.minecraft.world;

public class WorldProvider {
    public World field_76579_a;
    public int field_76574_g;

    public WorldProvider(int dimension) { field_76574_g = dimension; }

    /** registerWorld */
    public final void func_76558_a(World world) { field_76579_a = world; }
}
