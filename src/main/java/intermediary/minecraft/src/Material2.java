package intermediary.minecraft.src;

// A block material, known by name.
public class Material2 {
	public static final Material2 water = new Material2("water");

	public String im_name;

	public Material2() {}

	public Material2(String name) {
		im_name = name;
	}
}
