/*
 * Test mod with no priorities; each callback only logs a beta event, so the log shows its place in
 * the load order.
 */
import net.cytevex.intermediary.OldMods;

public class mod_Beta extends BaseMod {
	public String getVersion() { return "1"; }
	public void load() { OldMods.log("beta.load"); }
	public void modsLoaded() { OldMods.log("beta.modsLoaded"); }
	public void addRenderer(java.util.Map renderers) { OldMods.log("beta.addRenderer"); }
	public void onRegisterAnimations() { OldMods.log("beta.onRegisterAnimations"); }
}
