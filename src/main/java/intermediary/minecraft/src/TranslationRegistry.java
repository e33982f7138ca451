/*
 * Builds a new Properties table on each call. It first copies ModLoader's localization map, then
 * adds each named block, item or item stack under its unlocalized name plus ".name". Keys of any
 * other type are skipped.
 */
package intermediary.minecraft.src;

import java.util.Map;
import java.util.Properties;

// The translation table: ModLoader.addLocalization entries, and ModLoader.addName names under their object's "<name>.name".
public class TranslationRegistry {
	private static final TranslationRegistry instance = new TranslationRegistry();

	public static TranslationRegistry getInstance() { return instance; }

	public Properties getTranslationTable() {
		Properties table = new Properties();
		table.putAll(ModLoader.localizationMap);
		for (Map.Entry<Object, String> e : ModLoader.nameMap.entrySet()) {
			Object o = e.getKey();
			// A stack's key is asked of its item with the stack itself, so two stacks of one item
			// can get different keys.
			String key = o instanceof Block2 ? ((Block2) o).getUnlocalizedName() : o instanceof Item2 ? ((Item2) o).getUnlocalizedName()
					: o instanceof ItemStack2 ? ((ItemStack2) o).getItem().getUnlocalizedNameForStack((ItemStack2) o) : null;
			// Names are set after the localization entries, so a name replaces a localization that
			// has the same key.
			if (key != null) table.setProperty(key + ".name", e.getValue());
		}
		return table;
	}
}
