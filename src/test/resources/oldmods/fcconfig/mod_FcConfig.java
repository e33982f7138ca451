/*
 * Works with forge's Configuration inside load(): the file is loaded before any property is asked
 * for and saved after all of them.
 */
import forge.Configuration;
import java.io.File;
import net.cytevex.intermediary.OldMods;
import net.minecraft.client.Minecraft;

// Reads its configuration, logs the values it got, and saves it.
public class mod_FcConfig extends BaseMod {
	public String getVersion() { return "1"; }

	public void load() {
		Configuration c = new Configuration(new File(Minecraft.b(), "config/fc.cfg"));
		c.load();
		// getInt's argument is only the fallback for text that is not a number; the last read
		// parses "name", default "fox", so it logs 9.
		OldMods.log(c.getOrCreateBooleanProperty("flag", "general", true).value + " " + c.getOrCreateProperty("name", "general", "fox").value
				+ " " + c.getOrCreateIntProperty("count", "general", 7).getInt(-1) + " " + c.getOrCreateBlockIdProperty("fcBlock", 210).getInt(-1)
				+ " " + c.getOrCreateProperty("name", "general", "fox").getInt(9));
		c.save();
	}
}
