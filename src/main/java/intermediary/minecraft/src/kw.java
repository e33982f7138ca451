package intermediary.minecraft.src;

// Old TileEntity: i = world (remapped mods see xd as World2), j/k/l = x/y/z
public class kw extends TileEntityBridgeBase {
	public World2 i;
	public int j, k, l;
}
