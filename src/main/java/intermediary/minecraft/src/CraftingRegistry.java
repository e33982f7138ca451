package intermediary.minecraft.src;

import java.util.ArrayList;
import java.util.List;

// The old crafting manager: the recipes (wf) mods add, which the bridge hands to the native one.
public class CraftingRegistry {
	private static final CraftingRegistry instance = new CraftingRegistry();
	private final List recipes = new ArrayList();

	public static CraftingRegistry getInstance() { return instance; }

	public List getRecipes() { return recipes; }
}
