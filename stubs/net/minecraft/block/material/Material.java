// Stand-in for the host (Minecraft 1.7.10): only what this project uses.
package net.minecraft.block.material;

public class Material {
    public static final Material field_151579_a = new Material(false);
    public static final Material field_151576_e = new Material(true);
    public static final Material field_151586_h = new Material(false);
    private final boolean solid;

    public Material(boolean solid) { this.solid = solid; }

    /** isSolid */
    public boolean func_76220_a() { return solid; }
    /** isReplaceable: what is not solid (air, water) can be built into. */
    public boolean func_76222_j() { return !solid; }
}
