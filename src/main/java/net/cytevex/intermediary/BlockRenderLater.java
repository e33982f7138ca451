/*
 * Holds a block, its block access, coordinates and render pass in one object; the constructor
 * copies all six values, and the class has no behaviour of its own.
 */
package net.cytevex.intermediary;

import net.minecraft.block.Block;
import net.minecraft.world.IBlockAccess;

public class BlockRenderLater {
	
	IBlockAccess blockAccess;
	public int x, y, z;
	public Block block;
	int pass;
	
	public BlockRenderLater(IBlockAccess ba, int x, int y, int z, Block b, int pass) {
		blockAccess = ba;
		this.x = x;
		this.y = y;
		this.z = z;
		block = b;
		this.pass = pass;		
	}

}
