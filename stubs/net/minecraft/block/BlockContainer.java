// Stand-in for the host (Minecraft 1.7.10): only what this project uses.
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

/**
 * Unlike Minecraft's, this stub forwards no block events to its tile entity.
 */
public abstract class BlockContainer extends Block {
    protected BlockContainer(Material m) { super(m); }

    /** createNewTileEntity */
    public abstract TileEntity func_149915_a(World world, int meta);

    public void func_149749_a(World world, int x, int y, int z, Block block, int meta) {
        super.func_149749_a(world, x, y, z, block, meta);
        world.func_147475_p(x, y, z);
    }
}
