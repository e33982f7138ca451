/*
 * Adapts bridgedWorld to the inherited xd methods. Each override either forwards to bridgedWorld,
 * translates a legacy block id through pb.m and IntermediaryMod.blockMap before forwarding, or
 * passes the call up to super. Block ids go back out through a(int,int,int), which unwraps
 * BlockBridge, and tile entities through b(int,int,int), which unwraps TileEntityBridge. The
 * constructor records the newest instance in Minecraft.im_lastWorld and copies field_72995_K into
 * F.
 */
package net.cytevex.intermediary;

import intermediary.minecraft.client.Minecraft;
import intermediary.minecraft.src.ack;
import intermediary.minecraft.src.kw;
import intermediary.minecraft.src.nn;
import intermediary.minecraft.src.pb;
import intermediary.minecraft.src.wu;
import intermediary.minecraft.src.xd;

import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.init.Blocks;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;
import net.minecraftforge.common.util.ForgeDirection;

/**
 * Presents a current World to old-style mod code through the legacy world API.
 */
public class WorldBridge_OLD extends xd
{
	/**
	 * Set once by the constructor; every forwarding override reads from it.
	 */
	public World bridgedWorld;
	
	public WorldBridge_OLD(World w, boolean flag) 
	{
		super(w);
		bridgedWorld = w;
		
		// Static and overwritten by each new instance, so it refers to the most recently
		// constructed bridge.
		Minecraft.im_lastWorld = this;
		// isRemote
		F = bridgedWorld.field_72995_K;
	}
	
	// block id at a position, using the legacy id for bridged blocks
	@Override
	public int a(int x, int y, int z)
	{
		Block b = bridgedWorld.func_147439_a(x, y, z);
		
		if (b instanceof BlockBridge)
		{
			// A BlockBridge reports the bO value of the old block it wraps; any other block gets
			// its id from Block.func_149682_b.
			return ((BlockBridge)b).bridgedBlock.bO;
		}

		return Block.func_149682_b(b);
	}
	
	// sets a block by legacy id, falling back to cobblestone if it has no mapping
	@Override
	public boolean d(int x, int y, int z, int blockID, int metadata)
	{
		Block newblock = Blocks.field_150347_e;
		// Indexes the legacy table directly, so an id outside its bounds throws
		// ArrayIndexOutOfBoundsException instead of falling back.
		pb oldblock = pb.m[blockID];
		
		System.out.println(blockID + " " + oldblock + " " + metadata);

		// An empty slot or a block missing from blockMap leaves newblock as cobblestone, so the
		// call still places something.
		if (oldblock != null)
		{
			if (IntermediaryMod.blockMap.containsKey(oldblock))
			{
				newblock = IntermediaryMod.blockMap.get(oldblock);
			}
		}

		// Uses flags 3, unlike b(int,int,int,int,int), which passes 0. func_147444_c runs only
		// when placement succeeded, and gets the block actually placed.
		if (bridgedWorld.func_147465_d(x, y, z, newblock, metadata, 3))
		{
			bridgedWorld.func_147444_c(x, y, z, newblock);
			return true;
		}
		else
		{
			return false;
		}
	}

	// legacy tile entity wrapped by a bridge tile entity, if any
	@Override
	public kw b(int x, int y, int z) 
	{
		TileEntity te = bridgedWorld.func_147438_o(x, y, z);

		// A null tile entity also fails the instanceof test, so empty positions and non-bridge
		// tile entities both yield null.
		if (!(te instanceof TileEntityBridge)) return null;
		
		return ((TileEntityBridge)te).bridgedTE;
	}
	
	@Override
	public void k(int x, int y, int z) {
		IntermediaryMod.logger.info("WorldBridge.markBlockNeedsUpdate: " + x + " " + y + " " + z);
		bridgedWorld.func_147471_g(x, y, z);
	}
	
	@Override
	public int e(int x, int y, int z) 
	{
		return bridgedWorld.func_72805_g(x, y, z);
	}

	@Override
	public boolean l(int x, int y, int z, int dir) 
	{
		return bridgedWorld.func_94574_k(x, y, z, dir);
	}

	@Override
	public boolean k(int x, int y, int z, int dir) 
	{
		// func_72879_k returns an int level, and any positive value counts as true.
		return bridgedWorld.func_72879_k(x, y, z, dir) > 0;
	}

	@Override
	public boolean j(int x, int y, int z) 
	{
		return bridgedWorld.func_72899_e(x, y, z);
	}

	@Override
	public boolean isBlockSolidOnSide(int x, int y, int z, int side) 
	{
		// The legacy int side is converted with ForgeDirection.getOrientation before the query.
		return bridgedWorld.isSideSolid(x, y, z, ForgeDirection.getOrientation(side));
	}
	
	// sets a block by legacy id without notifying neighbours
	@Override
	public boolean b(int x, int y, int z, int blockID, int meta) 
	{
		Block newblock = Blocks.field_150347_e;
		pb oldblock = pb.m[blockID];
		
		System.out.println(blockID + " " + oldblock);
		
		if (oldblock != null)
		{
			if (IntermediaryMod.blockMap.containsKey(oldblock))
			{
				newblock = IntermediaryMod.blockMap.get(oldblock);
			}
		}

		// Same lookup and cobblestone fallback as d, but with flags 0 and no follow-up
		// func_147444_c call.
		return bridgedWorld.func_147465_d(x, y, z, newblock, meta, 0);
	}

	@Override
	public boolean g(int x, int y, int z, int blockID) 
	{
		// Metadata 0, so it shares d's fallback and its func_147444_c call.
		return d(x, y, z, blockID, 0);
	}

	@Override
	public boolean x(int x, int y, int z) 
	{
		return bridgedWorld.func_72864_z(x, y, z);
	}

	@Override
	public boolean c(int x, int y, int z, int meta) 
	{
		return bridgedWorld.func_72921_c(x, y, z, meta, 3);
	}

	@Override
	public long w() 
	{
		return bridgedWorld.func_82737_E();
	}

	@Override
	public void f(int x, int y, int z, int meta)
	{
		// Same call as c(int,int,int,int), but its boolean result is dropped.
		bridgedWorld.func_72921_c(x, y, z, meta, 3);
	}

	@Override
	public int b()
	{
		return bridgedWorld.func_72800_K();
	}

	@Override
	public boolean a(int blockID, int x, int y, int z, boolean ignoreEntities, int side)
	{
		pb oldblock = pb.m[blockID];
		// Unlike d and b, there is no cobblestone fallback: an empty slot or an unmapped block
		// answers false.
		if (oldblock == null) return false;
		
		Block newblock = IntermediaryMod.blockMap.get(oldblock);
		if (newblock == null) return false;
		
		// The two trailing arguments are passed as null.
		return bridgedWorld.func_147472_a(newblock, x, y, z, ignoreEntities, side, null, null);
	}
	
	@Override
	public void l(int x, int y, int z)
	{
		// Overrides like this one only call super, so they act through the inherited xd code
		// rather than bridgedWorld.
		super.l(x, y, z);
	}
	
	@Override
	public float a(int x, int y, int z, int lightValue)
	{
		int light = bridgedWorld.func_72802_i(x, y, z, lightValue);
		// Keeps the larger of the two 4-bit values at bits 20 and 4 of the packed result.
		light = Math.max((light >> 20) & 15, (light >> 4) & 15);
		float f = 1f - (float)light / 15f;
		// Worked values: light 15 gives f 0 and returns 1.0; light 0 gives f 1 and returns 0.0;
		// light 6 gives f 0.6 and returns 0.4/2.8, about 0.143.
		return (1f - f) / (f * 3f + 1f);
	}
	
	@Override
	public ack c(int i, int j)
	{
		return super.c(i, j);
	}

	@Override
	public List a(Class class1, wu boundingbox)
	{
		return super.a(class1, boundingbox);
	}

	@Override
	public int b(int x, int y, int z, int lightValue) 
	{
		return bridgedWorld.func_72802_i(x, y, z, lightValue);
	}

	@Override
	public boolean h(int x, int y, int z) 
	{
		// Answers from the current block's own property, not from any legacy block.
		return bridgedWorld.func_147439_a(x, y, z).func_149637_q();
	}
	
	@Override
	public void a(int i, int j, int k, int l, int i1)
	{
		super.a(i, j, k, l, i1);
	}

	@Override
	public void q(int x, int y, int z)
	{
		super.q(x, y, z);
	}

	@Override
	public boolean a(nn entity)
	{
		return super.a(entity);
	}

	@Override
	public void a(int i, int j, int k, kw tileentity)
	{
		super.a(i, j, k, tileentity);
	}

	@Override
	public void a(double d, double d1, double d2, String s, float f, float f1)
	{
		super.a(d, d1, d2, s, f, f1);
	}

	@Override
	public void f(int i, int j, int k, int l, int i1)
	{
		super.f(i, j, k, l, i1);
	}

	@Override
	public boolean g(int x, int y, int z) {
		return bridgedWorld.func_147439_a(x, y, z).func_149662_c();
	}

	@Override
	public void j(int x, int y, int z, int blockID) {
		// Converts the id with BridgeUtil.bridgeOldBlockIDtoNewBlock rather than blockMap.
		bridgedWorld.func_147460_e(x, y, z, BridgeUtil.bridgeOldBlockIDtoNewBlock(blockID));
	}

	@Override
	public boolean m(int x, int y, int z) 
	{
		return bridgedWorld.func_72937_j(x, y, z);
	}

}
