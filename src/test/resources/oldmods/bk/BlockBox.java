/*
 * Test block with a tile entity whose shape, texture, drops and hardness depend on metadata, and
 * whose callbacks log what the game calls. Height is top(meta) = (meta + 1) / 8, so meta 3 gives
 * 0.5 and meta 7 a full block.
 */
import java.util.Random;
import net.cytevex.intermediary.OldMods;
import net.minecraft.src.BoundingBox;

// A box as high as its metadata says; it logs what the game tells it.
public class BlockBox extends pb {
	/**
	 * Sets light value 11 in the shared table at this block's id.
	 */
	public BlockBox(int id) { super(id, 16, null); lightValue[id] = 11; }
	static double top(int meta) { return (meta + 1) / 8.0; }
	static String by(nn e) { return " by " + e.posX; }
	/**
	 * Texture index is 16 + side + 16 * meta: side 2 at meta 1 gives 34.
	 */
	public int getBlockTextureFromSide(int side, int meta) { return 16 + side + 16 * meta; }
	public void setBlockBoundsForItemRender() { maxY = 0.5; }
	public void setBlockBoundsBasedOnState(net.minecraft.src.BridgeBlockAccess w, int x, int y, int z) { maxY = top(w.getBlockMetadata(x, y, z)); }
	public BoundingBox getCollisionBoundingBox(xd w, int x, int y, int z) { return new BoundingBox().setBounds(x, y, z, x + 1, y + top(w.getBlockMetadata(x, y, z)), z + 1); }
	public boolean isOpaqueCube() { return false; }
	public boolean renderAsNormalBlock() { return false; }
	public boolean canProvidePower() { return true; }
	public float getHardness(int meta) { return 1 + meta; }
	public boolean canBePlacedAt(xd w, int x, int y, int z) { return y < 100 && super.canBePlacedAt(w, x, y, z); }
	/**
	 * Only the top face (side 1) is accepted, and only below y 100.
	 */
	public boolean canPlaceBlockOnSide(xd w, int x, int y, int z, int side) { return side == 1 && canBePlacedAt(w, x, y, z); }
	/**
	 * Placing on the top face (side 1) sets meta 3, so the box is half a block high.
	 */
	public void onBlockPlaced(xd w, int x, int y, int z, int side) { w.setBlockMetadataWithNotify(x, y, z, side + 2); }
	public void onBlockPlacedBy(xd w, int x, int y, int z, acq e) { OldMods.log("placedBy" + by(e)); }
	public boolean onBlockActivated(xd w, int x, int y, int z, yw p) {
		// The click count is raised before it is logged; the cast relies on the tile entity being
		// the TileBox that getTileEntity creates.
		OldMods.log("activated meta " + w.getBlockMetadata(x, y, z) + by(p) + " clicks " + ++((TileBox) w.getTileEntity(x, y, z)).clicks);
		return true;
	}
	public void neighborBlockChanged(xd w, int x, int y, int z, int id) { OldMods.log("neighbor " + id); }
	/**
	 * nextInt(8) keeps meta in 0 to 7, the range top maps onto 1/8 to 1.
	 */
	public void updateTick(xd w, int x, int y, int z, Random r) { w.setBlockMetadataWithNotify(x, y, z, r.nextInt(8)); }
	public void randomDisplayTick(xd w, int x, int y, int z, Random r) { OldMods.log("display " + r.nextInt(100)); }
	public int idDropped(int meta, Random r, int fortune) { return mod_Bk.wand.bQ; }
	/**
	 * At meta 3 the block drops 4 wands with damage 6.
	 */
	public int quantityDropped(int meta, int fortune, Random r) { return meta + 1; }
	public int damageDropped(int meta) { return meta * 2; }
	public void harvestBlock(xd w, yw p, int x, int y, int z, int meta) { OldMods.log("harvest" + by(p)); super.harvestBlock(w, p, x, y, z, meta); }
	public void onBlockRemoval(xd w, int x, int y, int z) { OldMods.log("removed meta " + w.getBlockMetadata(x, y, z)); }
	public boolean hasTileEntity() { return true; }
	public net.minecraft.src.TileEntityBridgeBase getTileEntity(int meta) { return new TileBox(); }
}
