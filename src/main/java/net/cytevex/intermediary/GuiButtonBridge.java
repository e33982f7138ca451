/*
 * Native button that copies a bridged button's id, position, size and label, and passes press and
 * release events back to that bridged button.
 */
package net.cytevex.intermediary;

import intermediary.minecraft.src.BridgedGuiButton;
import intermediary.minecraft.src.ModLoader;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiButton;

public class GuiButtonBridge extends GuiButton
{
	BridgedGuiButton bridgedGuiButton;
	
	public GuiButtonBridge(BridgedGuiButton button)
	{
		super(button.id, button.x, button.y, button.im_getWidth(), button.im_getHeight(),
				button.text);
		
		this.bridgedGuiButton = button;
	}
	
	public boolean bypassMousePressed = false;
	
	@Override
	public boolean func_146116_c(Minecraft mc, int x, int y)
	{
		// The Minecraft argument is ignored; the bridged button is given
		// ModLoader.getMinecraftInstance() instead, and its result decides whether the press
		// counts.
		return bridgedGuiButton.mousePressed(ModLoader.getMinecraftInstance(), x, y);
	}
	
	@Override
	public void func_146118_a(int x, int y)
	{
		bridgedGuiButton.mouseReleased(x, y);
	}
}
