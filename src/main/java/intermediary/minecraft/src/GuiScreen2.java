/*
 * setWorldAndResolution stores the client and size, empties controlList and then calls initGui, so
 * subclasses add their buttons afresh on each call. A left click goes to every button whose area
 * holds the point.
 */
package intermediary.minecraft.src;

import intermediary.minecraft.client.Minecraft;

import java.util.ArrayList;
import java.util.List;

// The old GuiScreen; the native screen around it (GuiCapsule, GuiScreenBridge) draws its buttons
public class GuiScreen2 extends GuiBridge {
	public Minecraft mc;
	public int width, height;
	protected List controlList = new ArrayList();

	public void setWorldAndResolution(Minecraft mc, int width, int height) {
		this.mc = mc;
		this.width = width;
		this.height = height;
		// Cleared before initGui so that a repeat call does not add each button twice.
		controlList.clear();
		initGui();
	}

	public List im_controlList() { return controlList; }

	public void initGui() {}

	public void updateScreen() {}

	public void drawScreen(int x, int y, float partialTicks) {}

	public void im_mouseClicked(int x, int y, int button) {
		// Only button 0, the left button, is handled; any other button does nothing.
		if (button != 0) return;
		for (Object o : controlList) {
			// Every entry must be a BridgedGuiButton, or the cast throws; overlapping buttons each
			// fire.
			BridgedGuiButton b = (BridgedGuiButton) o;
			if (b.mousePressed(mc, x, y)) im_actionPerformed(b);
		}
	}

	// Escape is handled by the native screen
	public void im_keyTyped(char c, int key) {}

	public void im_actionPerformed(BridgedGuiButton button) {}

	public void onGuiClosed() {}
}
