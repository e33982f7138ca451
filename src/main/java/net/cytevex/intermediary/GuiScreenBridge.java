/*
 * Native GuiScreen that hosts a BridgedGuiScreen. It forwards init, resize, ticks, drawing and
 * closing to it. The bridged screen's buttons are added to the native button list, and clicks on
 * those buttons are routed back to it.
 */
package net.cytevex.intermediary;

import intermediary.minecraft.src.BridgedGuiButton;
import intermediary.minecraft.src.BridgedGuiScreen;
import intermediary.minecraft.src.ModLoader;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;

public class GuiScreenBridge extends GuiScreen
{
	
	BridgedGuiScreen bridgedGuiScreen;
	
	public GuiScreenBridge(BridgedGuiScreen screen)
	{
		bridgedGuiScreen = screen;
		screen.bridgedBaseGui = this;
	}
	
	@Override
	public void func_146281_b()
	{
		super.func_146281_b();
		bridgedGuiScreen.onGuiClosed();
	}
	
	@Override
	public void func_73876_c()
	{
		super.func_73876_c();
		bridgedGuiScreen.updateScreen();
	}
	
	@Override
	public void func_73866_w_()
	{
		// The bridged screen takes the native width and height before its initGui runs. The
		// buttons are added after super's init, drawn from the bridged control list.
		bridgedGuiScreen.width = this.field_146294_l;
		bridgedGuiScreen.height = this.field_146295_m;
		bridgedGuiScreen.initGui();
		super.func_73866_w_();
		
		for (BridgedGuiButton button : (List<BridgedGuiButton>) bridgedGuiScreen.im_controlList())
		{
			this.field_146292_n.add(button.bridgedGuiButton);
		}
	}
	
	@Override
	public void func_146280_a(Minecraft minecraft, int width, int height)
	{
		super.func_146280_a(minecraft, width, height);
		bridgedGuiScreen.setWorldAndResolution(ModLoader.getMinecraftInstance(), width, height);
	}
	
	@Override
	public void func_73863_a(int mouseX, int mouseY, float partialTicks)
	{
		// The bridged screen draws first, then super draws the native buttons over it.
		bridgedGuiScreen.drawScreen(mouseX, mouseY, partialTicks);
		super.func_73863_a(mouseX, mouseY, partialTicks);
	}
	
	@Override
	public void func_146284_a(GuiButton button)
	{
		// Only GuiButtonBridge buttons are passed on, unwrapped to the BridgedGuiButton the
		// bridged screen knows about. Other buttons get only super's handling.
		super.func_146284_a(button);
		
		if (button instanceof GuiButtonBridge) bridgedGuiScreen
				.im_actionPerformed(((GuiButtonBridge) button).bridgedGuiButton);
	}
	
}
