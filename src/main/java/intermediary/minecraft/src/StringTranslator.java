package intermediary.minecraft.src;

// The old translator: a key's entry in the translation table, else the key itself.
public class StringTranslator {
	public static String translate(String key) {
		return TranslationRegistry.getInstance().getTranslationTable().getProperty(key, key);
	}
}
