package intermediary.minecraft.src;

// The old game's item class that mods extend. Every item is a yr, so e is the one item list under its old name.
public class yr extends Item2 {
	public static final yr[] e = (yr[]) itemList;

	public yr(int id) {
		super(id);
	}
}
