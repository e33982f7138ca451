// Shim of the 1.2.5 world class.
public class xd {
	/**
	 * Each method is empty or fixed: getBlockId and getBlockMetadata give 0, setBlock,
	 * setBlockMetadataWithNotify and spawnEntity give false, and getTileEntity gives null.
	 */
	public boolean spawnEntity(net.minecraft.src.BridgedEntity entity) { return false; }
	public int getBlockId(int x, int y, int z) { return 0; }
	public boolean setBlock(int x, int y, int z, int id) { return false; }
	public int getBlockMetadata(int x, int y, int z) { return 0; }
	public boolean setBlockMetadataWithNotify(int x, int y, int z, int meta) { return false; }
	public net.minecraft.src.TileEntityBridgeBase getTileEntity(int x, int y, int z) { return null; }
}
