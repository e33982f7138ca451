// Stand-in for the host (Minecraft 1.7.10): only what this project uses.
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.world.World;

/** Air: not drawn, not solid, nothing to hit. */
public class BlockAir extends Block {
    protected BlockAir() { super(Material.field_151579_a); }

    public int func_149645_b() { return -1; }
    public boolean func_149662_c() { return false; }
    public boolean func_149686_d() { return false; }
    public boolean func_149678_a(int meta, boolean hitLiquid) { return false; }
    public AxisAlignedBB func_149668_a(World world, int x, int y, int z) { return null; }
}
