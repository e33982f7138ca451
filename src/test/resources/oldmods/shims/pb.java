// Shim of the 1.2.5 block class.
public class pb {
	public static pb[] m;
	public int bO;
	public pb(int id, net.minecraft.src.Material2 material) {}
	public pb(int id, int texture, net.minecraft.src.Material2 material) {}
	public net.minecraft.src.Block2 setUnlocalizedName(String name) { return null; }
}
