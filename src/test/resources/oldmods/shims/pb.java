// Shim of the 1.2.5 block class.
public class pb {
	public static pb[] m;
	/**
	 * mod_Re passes plain.bO to registerItemRenderer, where items pass bQ; the constructors here
	 * never assign it.
	 */
	public int bO;
	public pb(int id, net.minecraft.src.Material2 material) {}
	/**
	 * Both constructors ignore their arguments; subclasses pass id, texture and a null material,
	 * as BlockReed does with (id, 73, null).
	 */
	public pb(int id, int texture, net.minecraft.src.Material2 material) {}
	/**
	 * It always returns null here, and mod_Bk ignores the result.
	 */
	public net.minecraft.src.Block2 setUnlocalizedName(String name) { return null; }
	public static int[] lightOpacity, lightValue;
	/**
	 * A subclass may set these in its constructor: BlockReed narrows x and z to 0.25..0.75 and
	 * sets maxY to 0.75.
	 */
	public double minX, minY, minZ, maxX, maxY, maxZ;
	public int getBlockTextureFromSide(int side, int meta) { return 0; }
	public void setBlockBoundsForItemRender() {}
	public void setBlockBoundsBasedOnState(net.minecraft.src.BridgeBlockAccess w, int x, int y, int z) {}
	public boolean isOpaqueCube() { return true; }
	public boolean renderAsNormalBlock() { return true; }
	public boolean canProvidePower() { return false; }
	public float getHardness(int meta) { return 0; }
	public boolean canBePlacedAt(xd w, int x, int y, int z) { return true; }
	public boolean canPlaceBlockOnSide(xd w, int x, int y, int z, int side) { return true; }
	public void onBlockPlaced(xd w, int x, int y, int z, int side) {}
	public void onBlockPlacedBy(xd w, int x, int y, int z, acq e) {}
	public boolean onBlockActivated(xd w, int x, int y, int z, yw p) { return false; }
	public void neighborBlockChanged(xd w, int x, int y, int z, int id) {}
	public void updateTick(xd w, int x, int y, int z, java.util.Random r) {}
	public void randomDisplayTick(xd w, int x, int y, int z, java.util.Random r) {}
	public net.minecraft.src.BoundingBox getCollisionBoundingBox(xd w, int x, int y, int z) { return null; }
	public int idDropped(int meta, java.util.Random r, int fortune) { return 0; }
	public int quantityDropped(int meta, int fortune, java.util.Random r) { return 0; }
	public int damageDropped(int meta) { return 0; }
	public void harvestBlock(xd w, yw p, int x, int y, int z, int meta) {}
	public void onBlockRemoval(xd w, int x, int y, int z) {}
	/**
	 * BlockRe and BlockFlat override this to return mod_Re.model and mod_Re.flat, which come from
	 * ModLoader.getUniqueBlockModelID.
	 */
	public int getRenderType() { return 0; }
	/**
	 * This method and getTileEntity go together: BlockRe returns true here and builds a TileRe in
	 * getTileEntity.
	 */
	public boolean hasTileEntity() { return false; }
	public net.minecraft.src.TileEntityBridgeBase getTileEntity(int meta) { return null; }
}
