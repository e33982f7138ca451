// Shim of the 1.2.5 ModLoader name.
public class ModLoader {
	/**
	 * Every method here has an empty body or a fixed result, and it only gives the old mods a
	 * signature to compile against.
	 */
	public static void openGUI(yw player, vp screen) {}
	public static void setInGameHook(BaseMod mod, boolean on, boolean clock) {}
	/**
	 * It returns a fixed 0 here, whatever the mod or the flag.
	 */
	public static int getUniqueBlockModelID(BaseMod mod, boolean inventory) { return 0; }
	public static void registerTileEntity(Class c, String name, aar renderer) {}
	public static void addName(Object o, String name) {}
	public static void addLocalization(String key, String value) {}
	public static void registerBlock(pb block) {}
	public static void registerBlock(pb block, Class c) {}
	public static void addRecipe(aan stack, Object[] params) {}
	public static void addShapelessRecipe(aan stack, Object[] params) {}
	public static void addAnimation(tt animation) {}
}
