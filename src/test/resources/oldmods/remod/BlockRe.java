/**
 * A block that reports mod_Re.model as its render type and gives a new TileRe for any meta.
 */
public class BlockRe extends pb {
	public BlockRe(int id) { super(id, 1, null); }
	public int getRenderType() { return mod_Re.model; }
	public boolean hasTileEntity() { return true; }
	public net.minecraft.src.TileEntityBridgeBase getTileEntity(int meta) { return new TileRe(); }
}
