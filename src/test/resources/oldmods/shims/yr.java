// Shim of the 1.2.5 item class.
public class yr {
	public static yr[] e;
	public int bQ;
	public yr(int id) {}
	public net.minecraft.src.Item2 setUnlocalizedName(String name) { return null; }
}
