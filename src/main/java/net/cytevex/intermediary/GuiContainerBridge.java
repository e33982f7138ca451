/*
 * Native GuiContainer that forwards lifecycle calls to a BridgedGuiContainer: init, resize, ticks,
 * closing and both draw layers. The bridged container is linked back through bridgedBaseGui.
 */
package net.cytevex.intermediary;

import intermediary.minecraft.src.BridgedGuiContainer;
import intermediary.minecraft.src.ModLoader;
import intermediary.minecraft.src.SlotBase;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.inventory.GuiContainer;

public class GuiContainerBridge extends GuiContainer
{
	
	public GuiContainerBridge(BridgedGuiContainer guiContainer)
	{
		// The native container wraps the bridged one and holds its slots.
		super(new ContainerBridge(guiContainer.container));
		for (Object slot : guiContainer.container.slots) ((ContainerBridge) field_147002_h).im_addSlot((SlotBase) slot);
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
		// The bridged screen takes the native width and height, then its initGui runs, so its size
		// is final before it is copied and super's init runs.
		bridgedGuiContainer.width = this.field_146294_l;
		bridgedGuiContainer.height = this.field_146295_m;
		bridgedGuiContainer.initGui();
		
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
