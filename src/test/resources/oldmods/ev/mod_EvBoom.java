// Its world generation throws: that is logged and the other mods' still runs.
public class mod_EvBoom extends BaseMod {
	public String getVersion() { return "1"; }
	public void load() {}
	public void generateSurface(xd w, java.util.Random r, int x, int z) {
		net.cytevex.intermediary.EventsTest.saw("boom");
		throw new IllegalStateException("boom");
	}
}
