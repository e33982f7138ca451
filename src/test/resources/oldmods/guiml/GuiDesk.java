import net.cytevex.intermediary.OldMods;

// Logs what reaches it under its own number (each activation makes one screen).
public class GuiDesk extends vp {
	static int made;
	final int n = ++made;

	public void initGui() { OldMods.log(n + " init " + width + "x" + height); }
	public void drawScreen(int x, int y, float partialTicks) { OldMods.log(n + " draw " + x + "," + y); }
	public void im_mouseClicked(int x, int y, int button) { OldMods.log(n + " click " + x + "," + y + "," + button); }
	public void im_keyTyped(char c, int key) { OldMods.log(n + " key " + c + key); }
	public void onGuiClosed() { OldMods.log(n + " closed"); }
}
