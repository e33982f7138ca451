package intermediary.minecraft.src;

import java.util.ArrayList;
import java.util.Random;

import net.cytevex.intermediary.BlockBridge;
import net.cytevex.intermediary.IntermediaryCore;

/*
 * The old game's block. The constructor puts each block in the one block list (a pb[], since every block is a pb),
 * which all the list's names share. The methods below are what the bridge calls and old mods override; their bodies
 * are the old game's plain block, through the native BlockBridge where it has the work.
 */
public class Block2 extends Block {
	public static final Block2[] blocksList = new pb[4096], blockList = blocksList, blocksById = blocksList;
	public static final int[] lightOpacity = new int[blocksList.length];
	// Read by BlockBridge as the block's light
	public static final int[] lightValue = new int[blocksList.length];

	// 1.2.5 vanilla blocks, mapped to the native ones by id; im_block stands for native blocks with no 1.2.5 id
	public static final Block2 planks = new pb(5, null), bedrock = new pb(7, null), wood = new pb(17, null),
			doubleSlab = new pb(43, null), singleSlab = new pb(44, null), bookshelf = new pb(47, null), chest = new pb(54, null),
			pumpkin = new pb(86, null), jackOLantern = new pb(91, null), im_block = new pb(4095, null);
	static {
		for (int id = 1; id <= 124; id++) if (blocksList[id] == null) new pb(id, null);
	}

	// The block id, held once under the name old mods read
	public final int bO;
	public final Material2 blockMaterial;
	public boolean isVanillaBlock;
	public double minX, minY, minZ, maxX = 1, maxY = 1, maxZ = 1;
	public int blockIndexInTexture;
	public float blockHardness;
	public net.minecraft.block.Block.SoundType stepSound = net.minecraft.block.Block.field_149769_e;
	protected String blockName;

	protected Block2(int id, Material2 material) {
		bO = id;
		blockMaterial = material;
		blocksList[id] = this;
	}

	public String getUnlocalizedName() { return blockName; }

	public Block2 setUnlocalizedName(String name) {
		blockName = "tile." + name;
		return this;
	}

	public net.minecraft.block.Block.SoundType getStepSound() { return stepSound; }

	public boolean renderAsNormalBlock() { return true; }

	public boolean isOpaqueCube() { return true; }

	public boolean isBlockNormalCube() { return isOpaqueCube() && renderAsNormalBlock(); }

	public boolean canProvidePower() { return false; }

	public int getBlockTexture(BridgeBlockAccess w, int x, int y, int z, int side) {
		return getBlockTextureFromSide(side, w.getBlockMetadata(x, y, z));
	}

	public int getBlockTextureFromSide(int side, int meta) { return blockIndexInTexture; }

	public void setBlockBoundsForItemRender() {}

	public void setBlockBoundsBasedOnState(BridgeBlockAccess w, int x, int y, int z) {}

	public void addCreativeItems(ArrayList<ItemStack> list) {
		list.add(new ItemStack2(bO, 1, 0));
	}

	public int getRenderType() { return 0; }

	public int getRenderBlockPass() { return 0; }

	public boolean hasTileEntity() { return false; }

	public boolean hasTileEntity(int meta) { return hasTileEntity(); }

	public TileEntityBridgeBase getTileEntity(int meta) { return null; }

	public void onBlockAdded(World2 w, int x, int y, int z) {}

	public void neighborBlockChanged(World2 w, int x, int y, int z, int id) {}

	public boolean onBlockActivated(World2 w, int x, int y, int z, yw player) { return false; }

	public void onBlockPlaced(World2 w, int x, int y, int z, int side) {}

	public void onBlockPlacedBy(World2 w, int x, int y, int z, acq entity) {}

	// Placeable where the block now there is replaceable, as the native block (or a BlockBridge's old block) says
	public boolean canBePlacedAt(World2 w, int x, int y, int z) {
		return w.bridgedBlockAccess.func_147439_a(x, y, z).isReplaceable(w.bridgedBlockAccess, x, y, z);
	}

	public boolean canPlaceBlockOnSide(World2 w, int x, int y, int z, int side) { return canBePlacedAt(w, x, y, z); }

	public boolean isBlockReplaceable(World2 w, int x, int y, int z) { return false; }

	public BoundingBox getCollisionBoundingBox(World2 w, int x, int y, int z) { return bounds(x, y, z); }

	// The selection box is the block's bounds, whatever its collision box
	public BoundingBox getSelectionBoundingBox(World2 w, int x, int y, int z) { return bounds(x, y, z); }

	BoundingBox bounds(int x, int y, int z) {
		return new BoundingBox().setBounds(x + minX, y + minY, z + minZ, x + maxX, y + maxY, z + maxZ);
	}

	public void addCollisionBoxesToList(World2 w, int x, int y, int z, BoundingBox mask, ArrayList list) {
		BoundingBox bb = getCollisionBoundingBox(w, x, y, z);
		if (bb != null && mask.bridgedBB.func_72326_a(bb.bridgedBB)) list.add(bb);
	}

	// The native block's own ray trace over this block's bounds
	public RayTraceResultBridge collisionRayTrace(World2 w, int x, int y, int z, Vec3 from, Vec3 to) {
		BlockBridge block = (BlockBridge) IntermediaryCore.blockMap.get(this);
		block.inCollisionRayTrace = true;
		net.minecraft.util.MovingObjectPosition hit = block.func_149731_a(w.bridgedWorld, x, y, z, from.getBridged(), to.getBridged());
		block.inCollisionRayTrace = false;
		return hit != null ? new RayTraceResultBridge(hit) : null;
	}

	public void onBlockRemoval(World w, int x, int y, int z) { onBlockRemoval((World2) w, x, y, z); }

	public void onBlockRemoval(World2 w, int x, int y, int z) {}

	// The bridge hands over any entity; old mods take an nn
	public void onEntityCollidedWithBlock(World2 w, int x, int y, int z, BridgedEntity e) {
		if (e instanceof nn) onEntityCollidedWithBlock(w, x, y, z, (nn) e);
	}

	public void onEntityCollidedWithBlock(World2 w, int x, int y, int z, nn e) {}

	// BlockBridge hands these two to the native canCollideCheck and isCollidable, true for a plain block
	public boolean receiveClientEvent(int a, boolean b) { return true; }

	public boolean hasComparatorInputOverride() { return true; }

	public boolean isFireSource(World2 w, int x, int y, int z) { return false; }

	public int getMixedBrightnessForBlock(BridgeBlockAccess w, int x, int y, int z) {
		return w.getLightBrightnessForSkyBlocks(x, y, z, lightValue[bO]);
	}

	public int damageDropped(int meta) { return 0; }

	public int getDamageValue(int meta) { return damageDropped(meta); }

	public boolean canDropFromExplosion() { return true; }

	public boolean canSilkHarvest(World2 w, yw player, int x, int y, int z, int meta) {
		return renderAsNormalBlock() && !hasTileEntity(meta);
	}

	public float getHardness(int meta) { return blockHardness; }

	// The native harvest: stats, then the drops getBlockDropped gives
	public void harvestBlock(World2 w, yw player, int x, int y, int z, int meta) {
		((BlockBridge) IntermediaryCore.blockMap.get(this)).im_harvestBlock(w.bridgedWorld, ((PlayerBridge) player).bridgedEntityPlayer, x, y, z, meta);
	}

	public int idDropped(int meta, Random r, int fortune) { return bO; }

	public int quantityDropped(int meta, int fortune, Random r) { return quantityDroppedWithBonus(fortune, r); }

	public int quantityDroppedWithBonus(int fortune, Random r) { return quantityDroppedSimple(r); }

	public int quantityDroppedSimple(Random r) { return 1; }

	public ArrayList<ItemStack> getBlockDropped(World2 w, int x, int y, int z, int meta, int fortune) {
		ArrayList<ItemStack> drops = new ArrayList<ItemStack>();
		for (int n = quantityDropped(meta, fortune, w.random); n > 0; n--) {
			int id = idDropped(meta, w.random, fortune);
			if (id > 0) drops.add(new ItemStack2(id, 1, damageDropped(meta)));
		}
		return drops;
	}

	public void updateTick(World2 w, int x, int y, int z, Random r) {}

	public void randomDisplayTick(World2 w, int x, int y, int z, Random r) {}
}
