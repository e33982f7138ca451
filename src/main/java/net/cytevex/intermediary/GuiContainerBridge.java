/*
 * Native GuiContainer that forwards lifecycle calls to a BridgedGuiContainer: init, resize, ticks,
 * closing and both draw layers. The bridged container is linked back through bridgedBaseGui.
 */
package net.cytevex.intermediary;

import intermediary.minecraft.src.BridgedGuiContainer;
import intermediary.minecraft.src.ModLoader;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.inventory.GuiContainer;

public class GuiContainerBridge extends GuiContainer
{
	
	public GuiContainerBridge(BridgedGuiContainer guiContainer)
	{
		// Passes a null container to super; all container behaviour comes from the bridged object.
		super(null);
		guiContainer.bridgedBaseGui = this;
		bridgedGuiContainer = guiContainer;
	}
	
	@Override
	protected void func_146976_a(float partialTicks, int mouseX, int mouseY)
	{
		bridgedGuiContainer.im_drawGuiContainerBackgroundLayer(partialTicks, mouseX, mouseY);
	}
	
	@Override
	public void func_146281_b()
	{
		super.func_146281_b();
		// Super's close logic runs first, then the bridged onGuiClosed.
		bridgedGuiContainer.onGuiClosed();
	}
	
	@Override
	public void func_73876_c()
	{
		super.func_73876_c();
		bridgedGuiContainer.updateScreen();
	}
	
	@Override
	public void func_73866_w_()
	{
		// The bridged initGui runs first, so its width, height and size are final before they are
		// copied and super's init runs.
		bridgedGuiContainer.initGui();
		this.field_146294_l = bridgedGuiContainer.width;
		this.field_146295_m = bridgedGuiContainer.height;
		
		this.field_146999_f = bridgedGuiContainer.im_xSize();
		this.field_147000_g = bridgedGuiContainer.im_ySize();
		super.func_73866_w_();
	}
	
	@Override
	public void func_146280_a(Minecraft minecraft, int width, int height)
	{
		super.func_146280_a(minecraft, width, height);
		// The resolution is passed on using ModLoader's Minecraft instance rather than the
		// argument.
		bridgedGuiContainer.setWorldAndResolution(ModLoader.getMinecraftInstance(), width, height);
		
	}
	
	@Override
	protected void func_146979_b(int mouseX, int mouseY)
	{
		bridgedGuiContainer.im_drawGuiContainerForegroundLayer();
	}
	
	public BridgedGuiContainer bridgedGuiContainer;
	
}
