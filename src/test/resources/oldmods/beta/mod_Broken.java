// A mod whose class fails to construct: it is logged and the others still load.
public class mod_Broken extends BaseMod {
	public mod_Broken() { throw new IllegalStateException("broken mod"); }
	public String getVersion() { return "1"; }
	public void load() {}
}
