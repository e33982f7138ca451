// Shim of the 1.2.5 item class.
public class yr {
	public static yr[] e;
	public int bQ;
	/**
	 * The constructor ignores id, and every method below returns 0, false or null until a subclass
	 * such as ItemWand overrides it.
	 */
	public yr(int id) {}
	public net.minecraft.src.Item2 setUnlocalizedName(String name) { return null; }
	public int getMaxDamage() { return 0; }
	public boolean getHasSubtypes() { return false; }
	public String getUnlocalizedNameForStack(aan stack) { return null; }
	public int getIconIndex(int damage) { return 0; }
	public boolean onItemUse(aan stack, yw p, xd w, int x, int y, int z, int side) { return false; }
}
