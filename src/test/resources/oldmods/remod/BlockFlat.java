// A block whose model is drawn by the mod in the world only.
public class BlockFlat extends pb {
	public BlockFlat(int id) { super(id, 3, null); }
	public int getRenderType() { return mod_Re.flat; }
}
