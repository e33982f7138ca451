package intermediary.minecraft.src;

// The old game's block class that mods extend. Every block is a pb, so m is the one block list under its old name.
public class pb extends Block2 {
	public static final pb[] m = (pb[]) blocksList;

	public pb(int id, Material2 material) {
		super(id, material);
	}

	public pb(int id, int texture, Material2 material) {
		super(id, material);
		blockIndexInTexture = texture;
	}
}
