// Two desks: one opens its screen with ModLoader.openGUI, the other with Minecraft.a (displayGuiScreen).
public class mod_GuiMl extends BaseMod {
	public String getVersion() { return "1"; }
	public void load() {
		new BlockDesk(210, false);
		new BlockDesk(213, true);
	}
}
