/*
 * An old button that keeps its own id, position, size and label, and builds a native
 * GuiButtonBridge around itself when constructed; the hit test uses only the stored fields.
 */
package intermediary.minecraft.src;

import intermediary.minecraft.client.Minecraft;

import net.cytevex.intermediary.GuiButtonBridge;
import net.minecraft.client.gui.GuiButton;

public class BridgedGuiButton extends GuiBridge {
	public int id, x, y;
	protected int width, height;
	public String text;
	public GuiButton bridgedGuiButton;

	public BridgedGuiButton(int id, int x, int y, int width, int height, String text) {
		this.id = id;
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
		this.text = text;
		// Built last, so any field the wrapper reads while it is being built is already set.
		bridgedGuiButton = new GuiButtonBridge(this);
	}

	public int im_getWidth() { return width; }
	public int im_getHeight() { return height; }

	/**
	 * Half-open test: with x 10 and width 20, mouseX 29 hits and 30 misses.
	 */
	public boolean mousePressed(Minecraft mc, int mouseX, int mouseY) {
		return mouseX >= x && mouseY >= y && mouseX < x + width && mouseY < y + height;
	}

	public void mouseReleased(int mouseX, int mouseY) {}
}
