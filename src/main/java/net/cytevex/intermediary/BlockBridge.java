/*
 * Wraps a Block2 so it can be registered as a BlockContainer: nearly every override forwards to
 * bridgedBlock. On the way in, worlds, block accesses, players and entities are wrapped through
 * BridgeUtil; on the way out, bounding boxes, ray-trace results, item stacks and tile entities are
 * unwrapped. Textures are integer indices that are turned into IconBridge objects and cached per
 * block. Bounds are copied from the bridged block after it recomputes them, unless overrideBounds
 * is set. Shared state is read or written in IntermediaryCore.renderPass,
 * RenderState.staticTextureOverride and the bridged world's metadataOverrides.
 */
package net.cytevex.intermediary;

import forge.IConnectRedstone;
import forge.IMultipassRender;

import intermediary.minecraft.src.BoundingBox;
import intermediary.minecraft.src.Block2;
import intermediary.minecraft.src.BridgedEntity;
import intermediary.minecraft.src.ItemBlock2;
import intermediary.minecraft.src.ItemStack;
import intermediary.minecraft.src.ItemStack2;
import intermediary.minecraft.src.ModLoader;
import intermediary.minecraft.src.RayTraceResultBridge;
import intermediary.minecraft.src.RenderState;
import intermediary.minecraft.src.TileEntityBridgeBase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.BlockContainer;
import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.IIcon;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.util.Vec3;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.common.util.ForgeDirection;

public class BlockBridge extends BlockContainer {
	
	//Class that we are proxying out
	public Block2 bridgedBlock = null;
	/**
	 * Kept only so BlockBridgeItem's constructor can copy it from the block it is given; this
	 * class never reads it.
	 */
	ItemBlock2 bridgedItemBlock = null;
	/**
	 * When true, both bounds methods return before touching the six bound fields, so whatever
	 * bounds were last set stay in place. The constructor tests it before the field could have
	 * been changed, so the first copy of bounds always happens.
	 */
	boolean overrideBounds = false;
	
	protected BlockBridge(Block2 b) 
	{
		// Every bridged block gets the same material, whatever the Block2 is.
		super(Material.field_151576_e);
		
		// This must come before the two lines that call func_149662_c below, because that method
		// reads bridgedBlock and takes the superclass path only while it is null.
		bridgedBlock = b;
		
		// Converts the bridged block's double bounds to floats for the superclass setter; if b is
		// null the superclass defaults are left alone.
		if (!overrideBounds)
			if (bridgedBlock != null)
				func_149676_a((float)bridgedBlock.minX, (float)bridgedBlock.minY, (float)bridgedBlock.minZ, (float)bridgedBlock.maxX, (float)bridgedBlock.maxY, (float)bridgedBlock.maxZ);
		
        field_149787_q = func_149662_c();
        // Set to 255 when the block reports opaque and to 0 otherwise, based on the same answer as
        // the line above.
        field_149786_r = func_149662_c() ? 255 : 0;
	}
	
	public BlockBridge(Block2 block, ItemBlock2 itemBlock) {
		this(block);
		// The two-argument form is the only public constructor, so outside code always supplies
		// both halves.
		bridgedItemBlock = itemBlock;
	}

	//This is returned in the display name
	public String func_149739_a() {
		// For example, a bridged name "tile.lamp" becomes "tile.intermediary_lamp"; every
		// occurrence of "tile." is replaced, not just a leading one.
		if (bridgedBlock == null) return super.func_149739_a();
		
		return bridgedBlock.getUnlocalizedName().replace("tile.", "tile.intermediary_");
	}

	public void func_149651_a(IIconRegister p_149651_1_) {
		// Nothing is registered here; icons are created on demand by im_getIconFromCache from
		// integer indices.
		return;
	}
	
	public boolean func_149686_d() {
		if (bridgedBlock == null) return super.func_149686_d();
		return bridgedBlock.renderAsNormalBlock();
	}
	
	//Lighting
	public boolean func_149662_c() {
		// On the null path the superclass answer is also stored in field_149787_q, which keeps it
		// in step with the constructor's assignment.
		if (bridgedBlock == null) { field_149787_q = super.func_149662_c(); return field_149787_q; };
		return bridgedBlock.isOpaqueCube();
	}
	
	//Proxy out icon calls
	Map<Integer, IIcon> iconMap = new HashMap();
	
	/**
	 * Returns the same IconBridge instance for the same index every time, creating it on first
	 * request; for example, asking twice for 7 builds one IconBridge(7). The cache belongs to this
	 * block only, so the item form keeps its own separate instances.
	 */
	private IIcon im_getIconFromCache(int n) {
		IIcon icon = iconMap.get(n);
		if (icon == null) {
			icon = new IconBridge(n);
			iconMap.put(new Integer(n), icon);
		}
		return icon;
	}
	
	public IIcon func_149673_e(IBlockAccess blockAccess, int x, int y, int z, int side) {
		// Any value other than -1 in the shared override is used as the index for every side and
		// position, and the bridged block is not asked at all.
		int icon = RenderState.staticTextureOverride;
		if (icon == -1) {
			// The world-aware lookup lets the bridged block choose a texture from its
			// surroundings.
			icon = bridgedBlock.getBlockTexture(BridgeUtil.bridgeBlockAccess(blockAccess), x, y, z, side);
		}
		return im_getIconFromCache(icon);
	}

	public IIcon func_149691_a(int side, int meta) {
		// Used where no world is available, so only side and metadata decide the index.
		int icon = bridgedBlock.getBlockTextureFromSide(side, meta);
		return im_getIconFromCache(icon);
	}
	
	//Proxy out bounding box calls, make sure we check blockbridge bounding box override
	public void func_149683_g() {
		if (overrideBounds) return;
		
        if (bridgedBlock == null) {
        	super.func_149683_g(); 
        	return;
        }

		// The bridged block first recomputes its own min/max fields, and then all six are copied
		// over; skipping the copy would leave stale bounds from the last call.
		bridgedBlock.setBlockBoundsForItemRender();
		field_149759_B = bridgedBlock.minX;
		field_149760_C = bridgedBlock.minY;
		field_149754_D = bridgedBlock.minZ;
		field_149755_E = bridgedBlock.maxX;
		field_149756_F = bridgedBlock.maxY;
		field_149757_G = bridgedBlock.maxZ;
	}
	
	//Proxy out bounding box calls, make sure we check blockbridge bounding box override
	public void func_149719_a(IBlockAccess blockAccess, int x, int y, int z) {
		if (overrideBounds) return;
		
		if (bridgedBlock == null) {
			super.func_149719_a(blockAccess, x, y, z);
			return;
		}
		
		// Same copy pattern as above, but the bridged block sees the wrapped block access and
		// position, so its bounds can depend on neighbours or metadata.
		bridgedBlock.setBlockBoundsBasedOnState(BridgeUtil.bridgeBlockAccess(blockAccess), x, y, z);
		
		field_149759_B = bridgedBlock.minX;
		field_149760_C = bridgedBlock.minY;
		field_149754_D = bridgedBlock.minZ;
		field_149755_E = bridgedBlock.maxX;
		field_149756_F = bridgedBlock.maxY;
		field_149757_G = bridgedBlock.maxZ;
	}
	
	//Add creative subitems
	public void func_149666_a(Item item, CreativeTabs tabs, List itemsList) {
		if (bridgedBlock == null) {
			super.func_149666_a(item, tabs, itemsList);
			return;
		}
		
		// The bridged block fills a list of its own stacks; only each entry's damage value
		// survives, and each becomes a stack of count 1 of the given item.
		ArrayList<ItemStack> subs = new ArrayList<ItemStack>();
		bridgedBlock.addCreativeItems(subs);
		for (ItemStack2 sub : (ArrayList<ItemStack2>) (ArrayList) subs) {
			itemsList.add(new net.minecraft.item.ItemStack(item, 1, sub.getItemDamage()));
		}
	}
	
	/**
	 * While false, the renderer type reported is IntermediaryCore.renderID_2DInventory for a block
	 * whose ModLoader model was registered without inventory rendering, else renderID_3DInventory;
	 * a caller sets it to true to get the bridged block's own type instead.
	 */
	public boolean im_returnBridgedRenderer = false;
	
	public int func_149645_b() {
		if (im_returnBridgedRenderer) {
			// A bridged type of 22 is reported as 0; every other type passes through unchanged.
			if (bridgedBlock.getRenderType() == 22) 
				return 0;
			else
				return bridgedBlock.getRenderType();
		} else if (Boolean.FALSE.equals(ModLoader.shouldRenderInventory.get(bridgedBlock.getRenderType())))
			return IntermediaryCore.renderID_2DInventory;
		else
			return IntermediaryCore.renderID_3DInventory;
	}
	
    public int func_149701_w() {
		return bridgedBlock.getRenderBlockPass(); 
    }
    
    public boolean canRenderInPass(int pass) {
    	// For forge render hook:
    	IntermediaryCore.renderPass = pass;
    	// The pass is published to IntermediaryCore.renderPass before the decision, so it is
    	// updated even when this returns false. Blocks implementing IMultipassRender choose for
    	// themselves; others render only in the single pass given by getRenderBlockPass.
    	if (bridgedBlock instanceof IMultipassRender)
    		return ((IMultipassRender)bridgedBlock).canRenderInPass(pass);
    	else    	
			if (func_149701_w() == pass) return true;
			else return false;
    }


	public boolean func_149716_u() {
		return bridgedBlock.hasTileEntity();
	}
	
	public boolean hasTileEntity(int metadata)
	{
		return bridgedBlock.hasTileEntity(metadata);
	}
	
	/**
	 * A tile entity exists only if the bridged block supplies one for this metadata; it is wrapped
	 * together with this block, and null is returned otherwise.
	 */
	public TileEntity func_149915_a(World world, int metadata) {
		TileEntityBridgeBase te = bridgedBlock.getTileEntity(metadata);
		if (te != null)
			return new TileEntityBridge(te, this);
		else
			return null;
	}
	
	public void func_149726_b(World world, int x, int y, int z) {
		// The superclass runs first, so its own setup is done before the bridged block reacts to
		// being added.
		super.func_149726_b(world, x, y, z);
		
		bridgedBlock.onBlockAdded(BridgeUtil.bridgeWorld(world), x, y, z);
	}
	
	public void func_149695_a(World world, int x, int y, int z, Block block)
    {
		super.func_149695_a(world, x, y, z, block);
		
		// Neighbours are reported to the bridged block as integer ids: another BlockBridge gives
		// its bridged block's blockId, and any other block gives the id returned by
		// Block.func_149682_b.
		int blockID = 0;
		if (block instanceof BlockBridge)
			blockID = ((BlockBridge)block).bridgedBlock.bO;
		else
			blockID = Block.func_149682_b(block);

		
		bridgedBlock.neighborBlockChanged(BridgeUtil.bridgeWorld(world), x, y, z, blockID);
    }
	
    public int func_149750_m()
    {
        // The value lives in the bridged block's lightValue array at its own blockId, so the
        // setter below and this getter share one slot.
        return bridgedBlock.lightValue[bridgedBlock.bO];
    }
    
    public Block func_149715_a(float light) {
    	// Scales a 0–1 fraction to 0–15 with truncation: 1.0 gives 15 and 0.5 gives 7 (7.5
    	// truncated). Returns this so calls can be chained.
    	bridgedBlock.lightValue[bridgedBlock.bO] = (int)(15.0F * light);
    	return this;
    }
    
    public boolean func_149744_f() {
    	return bridgedBlock.canProvidePower();
    }
    
    public boolean isSideSolid(IBlockAccess world, int x, int y, int z, ForgeDirection side)
    {
    	return super.isSideSolid(world, x, y, z, side);
    }
	
    public boolean func_149721_r() {
    	// True only for blocks that are opaque, rendered as normal and reported as a normal cube.
    	return bridgedBlock.isOpaqueCube() && bridgedBlock.renderAsNormalBlock() && bridgedBlock.isBlockNormalCube();
    }
    
	public boolean func_149727_a(World world, int x, int y, int z, EntityPlayer player, int p_149727_6_, float p_149727_7_, float p_149727_8_, float p_149727_9_) {
		// The side and hit position are dropped; the bridged block sees only the world, position
		// and player.
		return bridgedBlock.onBlockActivated(BridgeUtil.bridgeWorld(world), x, y, z, BridgeUtil.bridgeEntityPlayer(player));
	}
	
	public int func_149660_a(World world, int x, int y, int z, int side, float hitX, float hitY, float hitZ, int meta) {
		// The bridged block finds the metadata argument at the position, as it was placed with
		// it; whatever metadata is there after onBlockPlaced ran is returned, so a value written
		// by the bridged block is the one kept.
		world.func_72921_c(x, y, z, meta, 4);
		bridgedBlock.onBlockPlaced(BridgeUtil.bridgeWorld(world), x, y, z, side);
		return world.func_72805_g(x, y, z);
	}
	
	public void func_149689_a(World world, int x, int y, int z, EntityLivingBase entity, net.minecraft.item.ItemStack stack) {
		bridgedBlock.onBlockPlacedBy(BridgeUtil.bridgeWorld(world), x, y, z, new EntityLivingBridge(entity));
	}
	
	public boolean func_149742_c(World world, int x, int y, int z) {
		return bridgedBlock.canBePlacedAt(BridgeUtil.bridgeWorld(world), x, y, z);
	}
	
	public AxisAlignedBB func_149633_g(World world, int x, int y, int z) {
		BoundingBox bb = bridgedBlock.getSelectionBoundingBox(BridgeUtil.bridgeWorld(world), x, y, z);
		return bb.bridgedBB;
	}
	
	public AxisAlignedBB func_149668_a(World world, int x, int y, int z) {
		BoundingBox bb = bridgedBlock.getCollisionBoundingBox(BridgeUtil.bridgeWorld(world), x, y, z);
		// A null box from the bridged block is passed on as null.
		if (bb != null) return bb.bridgedBB;
		return null;
	}
	
	public void func_149743_a(World world, int x, int y, int z, AxisAlignedBB bb, List list, Entity entity) {
		ArrayList<BoundingBox> newlist = new ArrayList<BoundingBox>();
		// The mask box is wrapped for the bridged block, and each box it adds is read back as a
		// BoundingBox so its wrapped box can go into the caller's list; the order is kept.
		bridgedBlock.addCollisionBoxesToList(BridgeUtil.bridgeWorld(world), x, y, z, new BoundingBox(bb), newlist);
		for (BoundingBox b : newlist) {
			list.add(b.bridgedBB);
		}
	}
	
	/**
	 * When set, ray traces use the superclass logic and never reach the bridged block.
	 */
	public boolean inCollisionRayTrace;

	public MovingObjectPosition func_149731_a(World world, int x, int y, int z, Vec3 vec1, Vec3 vec2) {
		if (inCollisionRayTrace) 
			return super.func_149731_a(world, x, y, z, vec1, vec2);
		
		RayTraceResultBridge newmop = bridgedBlock.collisionRayTrace(BridgeUtil.bridgeWorld(world), x, y, z, new intermediary.minecraft.src.Vec3(vec1), new intermediary.minecraft.src.Vec3(vec2));
		// Null is returned both when the bridged block finds no hit and when its result has no
		// wrapped position.
		if (newmop != null) {
			if (newmop.bridgedMOP != null) return newmop.bridgedMOP;			
		}
		return null;
	}
	
	public void func_149749_a(World world, int x, int y, int z, Block oldblock, int oldmeta) {
		intermediary.minecraft.src.World w = BridgeUtil.bridgeWorld(world);
		// The key is the position joined by slashes, for example "10/64/-3".
		String id = x + "/" + y + "/" + z;
		// The old metadata is recorded under this position before onBlockRemoval and the
		// superclass removal run. It is removed right after, so the entry exists only during these
		// two calls.
		w.metadataOverrides.put(id, oldmeta);
		bridgedBlock.onBlockRemoval(w, x, y, z);
		super.func_149749_a(world, x, y, z, oldblock, oldmeta);
		w.metadataOverrides.remove(id);
	}
	
	@Override
	public boolean canConnectRedstone(IBlockAccess world, int x, int y, int z, int side) {
		// The block is looked up at the given position rather than assumed to be this one; only a
		// BlockBridge whose bridged block implements IConnectRedstone overrides the superclass
		// answer.
		Block b = world.func_147439_a(x, y, z);
		if (b instanceof BlockBridge) {
			Block2 bb = ((BlockBridge)b).bridgedBlock;
			if (bb instanceof IConnectRedstone)
				return ((IConnectRedstone)bb).canConnectRedstone(BridgeUtil.bridgeBlockAccess(world), x, y, z, side);
		}
		return super.canConnectRedstone(world, x, y, z, side);
	}
	
	public void func_149670_a(World world, int x, int y, int z, Entity entity) {
		BridgedEntity e = BridgeUtil.bridgeEntityIn(entity);
		// Entities that BridgeUtil cannot wrap are not reported to the bridged block at all.
		if (e == null) return;
		bridgedBlock.onEntityCollidedWithBlock(BridgeUtil.bridgeWorld(world), x, y, z, e);
	}
	
	public boolean func_149705_a(World world, int x, int y, int z, int side, net.minecraft.item.ItemStack stack) {
		return super.func_149705_a(world, x, y, z, side, stack);
	}
	
	public boolean func_149707_d(World world, int x, int y, int z, int side) {
		IntermediaryMod.logger.info("BlockBridge.canPlaceBlockOnSide");
		return bridgedBlock.canPlaceBlockOnSide(BridgeUtil.bridgeWorld(world), x, y, z, side);
	}	
	
	public boolean isReplaceable(IBlockAccess world, int x, int y, int z) {
		return bridgedBlock.isBlockReplaceable(BridgeUtil.bridgeBlockAccessToWorld(world), x, y, z);
	}
	
	//To override in children when needed
	public boolean func_149646_a(IBlockAccess blockAccess, int x, int y, int z, int side) {
		// Every side is reported as visible for every neighbour; subclasses override this where
		// they need culling.
		return true;
	}
	
	//Bypass override
	public boolean im_super_shouldSideBeRendered(IBlockAccess blockAccess, int x, int y, int z, int side) {
		return true;
	}
	
	public void func_149724_b(World world, int x, int y, int z, Entity entity) {
		super.func_149724_b(world, x, y, z, entity);
	}
	
	public boolean func_149678_a(int meta, boolean hitLiquid) {
		return bridgedBlock.receiveClientEvent(meta, hitLiquid);
	}
	
	public boolean func_149703_v() {
		return bridgedBlock.hasComparatorInputOverride();
	}
	
	public boolean func_149718_j(World world, int x, int y, int z) {
		return bridgedBlock.isFireSource(BridgeUtil.bridgeWorld(world), x, y, z);
	}
	
    public int func_149720_d(IBlockAccess blockAccess, int x, int y, int z) {
		return bridgedBlock.getMixedBrightnessForBlock(BridgeUtil.bridgeBlockAccess(blockAccess), x, y, z);
	}
	
	public int func_149741_i(int meta) {
		return bridgedBlock.damageDropped(meta);
	}
	
	protected boolean func_149700_E() {
		return bridgedBlock.canDropFromExplosion();
    }
	
    public boolean canSilkHarvest(World world, EntityPlayer player, int x, int y, int z, int meta) {
    	return bridgedBlock.canSilkHarvest(BridgeUtil.bridgeWorld(world), BridgeUtil.bridgeEntityPlayer(player), x, y, z, meta);
    }
    
    public float func_149712_f(World world, int x, int y, int z)
    {
    	// The bridged block's hardness depends only on the metadata currently at the position.
    	int meta = world.func_72805_g(x, y, z);
        return bridgedBlock.getHardness(meta);
    }

	public void func_149636_a(World world, EntityPlayer player, int x, int y, int z, int meta) {
		bridgedBlock.harvestBlock(BridgeUtil.bridgeWorld(world), BridgeUtil.bridgeEntityPlayer(player), x, y, z, meta);
	}

	/**
	 * Gives access to the superclass harvesting, which the override above never reaches because it
	 * hands harvesting to the bridged block.
	 */
	public void im_harvestBlock(World world, EntityPlayer player, int x, int y, int z, int meta) {
		super.func_149636_a(world, player, x, y, z, meta);
	}
	
	public boolean canHarvestBlock(EntityPlayer player, int meta)
    {
		return super.canHarvestBlock(player, meta);
    }
	
    public void func_149681_a(World world, int x, int y, int z, int meta, EntityPlayer player)
    {
    	super.func_149681_a(world, x, y, z, meta, player);
    }
	
	public int getHarvestLevel(int metadata) {
		return super.getHarvestLevel(metadata);
	}
	
	public String getHarvestTool(int metadata) {
		return super.getHarvestTool(metadata);
	}
	
	protected void func_149642_a(World p_149642_1_, int p_149642_2_, int p_149642_3_, int p_149642_4_, net.minecraft.item.ItemStack p_149642_5_) 
	{
		super.func_149642_a(p_149642_1_, p_149642_2_, p_149642_3_, p_149642_4_, p_149642_5_);
	}
	
	public void func_149690_a(World p_149690_1_, int p_149690_2_, int p_149690_3_, int p_149690_4_, int p_149690_5_, float p_149690_6_, int p_149690_7_) 
	{
		super.func_149690_a(p_149690_1_, p_149690_2_, p_149690_3_, p_149690_4_, p_149690_5_, p_149690_6_, p_149690_7_);
	}
    
	public int func_149692_a(int meta) {
		return bridgedBlock.getDamageValue(meta);
	}
    
    public int quantityDropped(int meta, int fortune, java.util.Random random) {
    	return bridgedBlock.quantityDropped(meta, fortune, random);
    }
	
    public int func_149745_a(Random rand) {
    	return bridgedBlock.quantityDroppedSimple(rand);
    }
    
    public int func_149679_a(int meta, Random rand) {
    	return bridgedBlock.quantityDroppedWithBonus(meta, rand);
    }
    
    public ArrayList<net.minecraft.item.ItemStack> getDrops(World world, int x, int y, int z, int metadata, int fortune) {
    	// Each bridged stack is converted with bridgeItemStackOut in order; an empty source list
    	// yields an empty list.
    	List<ItemStack> oldStacks = bridgedBlock.getBlockDropped(BridgeUtil.bridgeWorld(world), x, y, z, metadata, fortune);
    	ArrayList<net.minecraft.item.ItemStack> outList = new ArrayList<net.minecraft.item.ItemStack>();
    	for (ItemStack2 stack : (List<ItemStack2>) (List) oldStacks) {
    		outList.add(BridgeUtil.bridgeItemStackOut(stack));
    	}
    	return outList;
    }
    
    public boolean isReplaceableOreGen(World world, int x, int y, int z, Block target) {
    	// Any block with a tile entity is never replaceable during ore generation; otherwise the
    	// bridged block decides, and target is not consulted.
    	if (func_149716_u()) return false;
    	return (bridgedBlock.isBlockReplaceable(BridgeUtil.bridgeWorld(world), x, y, z));
    }
    
    public void func_149674_a(World world, int x, int y, int z, Random rand) {
    	// The world is wrapped but the same Random instance is passed through, so the bridged
    	// block draws from the caller's generator.
    	bridgedBlock.updateTick(BridgeUtil.bridgeWorld(world), x, y, z, rand);
    }	
    
    public void func_149734_b(World world, int x, int y, int z, Random rand) {
    	bridgedBlock.randomDisplayTick(BridgeUtil.bridgeWorld(world), x, y, z, rand);
    }
    
}
