/*
 * Test mod whose four callbacks each log an alpha event, and whose load creates blocks 200 and
 * 201, item 3000 (looked up by the tests at index 3256) and recipes.
 */
import net.cytevex.intermediary.OldMods;

// Loads after mod_Beta; a block with its own item block, a plain block, an item, and three recipes (one bad).
public class mod_Alpha extends BaseMod {
	public static pb lamp, plain;
	public static yr gem;

	public String getVersion() { return "1"; }
	/**
	 * mod_Gone is not among the loaded mods, yet alpha still loads, after beta.
	 */
	public String getPriorities() { return "after:mod_Gone;after:mod_Beta"; }

	public void load() {
		OldMods.log("alpha.load");
		lamp = new pb(200, 3, null);
		lamp.setUnlocalizedName("lamp");
		ModLoader.registerBlock(lamp, ItemLamp.class);
		ModLoader.addName(lamp, "Lamp");
		plain = new pb(201, 4, null);
		plain.setUnlocalizedName("plain");
		gem = new yr(3000);
		gem.setUnlocalizedName("gem");
		ModLoader.addLocalization("item.gem.name", "Gem");
		// A 2x2 square of gems gives 2 lamps; the tests fill grid slots 0, 1, 3 and 4.
		ModLoader.addRecipe(new aan(lamp, 2), new Object[] { "##", "##", '#', gem });
		ModLoader.addShapelessRecipe(new aan(gem, 3), new Object[] { lamp, plain });
		// The tests expect this recipe to be left out, so only two recipes are registered.
		ModLoader.addRecipe(new aan(gem, 1), new Object[] { "#", '#', yr.e[262] });
	}

	public void modsLoaded() { OldMods.log("alpha.modsLoaded"); }
	public void addRenderer(java.util.Map renderers) { OldMods.log("alpha.addRenderer"); }
	public void onRegisterAnimations() { OldMods.log("alpha.onRegisterAnimations"); }
}
