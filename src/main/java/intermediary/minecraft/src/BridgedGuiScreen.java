/*
 * An old screen paired with the native GuiScreen held in bridgedGuiScreen.
 */
package intermediary.minecraft.src;

import net.minecraft.client.gui.GuiScreen;

public class BridgedGuiScreen extends GuiScreen2 {
	public GuiScreen bridgedGuiScreen;
}
