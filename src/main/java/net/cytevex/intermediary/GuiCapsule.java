package net.cytevex.intermediary;

import intermediary.minecraft.src.BridgedGuiButton;
import intermediary.minecraft.src.BridgedGuiContainer;
import intermediary.minecraft.src.BridgedGuiScreen;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

import org.lwjgl.opengl.GL11;

/**
 * Native GuiContainer that hosts a bridged GUI screen. The screen is backed by a ContainerCapsule
 * built from the same screen and player. The constructor links the screen back to this capsule.
 * func_73866_w_ copies sizes from the bridged screen and adds its buttons. Drawing, ticking and
 * input are then forwarded to the bridged screen. Clicks and key presses are also sent through the
 * container with im_sendEncodedMouseClick. Container-only layers are drawn only when the screen is
 * a BridgedGuiContainer.
 */
public class GuiCapsule extends GuiContainer
{
	BridgedGuiScreen bridgedGuiScreen;
	BridgedGuiContainer bridgedGuiContainer = null;
	ContainerCapsule containerCapsule = null;
	
	public GuiCapsule(BridgedGuiScreen screen, EntityPlayer player)
	{
		super(new ContainerCapsule(screen, player));
		IntermediaryMod.logger.info("GuiCapsule() - " + screen + " " + player);
		
		// Keeps the container created in super with its concrete type, so the encoded-click calls
		// below need no cast.
		this.containerCapsule = (ContainerCapsule) this.field_147002_h;
		
		bridgedGuiScreen = screen;
		// Both back-references on the bridged screen point at this capsule. bridgedGuiContainer
		// stays null for plain screens, and every container-only call checks it.
		screen.bridgedBaseGui = this;
		screen.bridgedGuiScreen = this;
		if (screen instanceof BridgedGuiContainer) bridgedGuiContainer = (BridgedGuiContainer) screen;
	}
	
	@Override
	protected void func_146979_b(int mouseX, int mouseY)
	{
		if (bridgedGuiContainer != null) bridgedGuiContainer.im_drawGuiContainerForegroundLayer();
	}
	
	@Override
	protected void func_146976_a(float partialTicks, int mouseX, int mouseY)
	{
		if (bridgedGuiContainer != null)
		{
			bridgedGuiContainer.im_drawGuiContainerBackgroundLayer(partialTicks, mouseX,
					mouseY);
		}
	}
	
	@Override
	public void func_146281_b()
	{
		super.func_146281_b();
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
		// Width, height and, for containers, size and offsets are copied before super's
		// func_73866_w_ so that initialisation sees the bridged values.
		this.field_146294_l = bridgedGuiScreen.width;
		this.field_146295_m = bridgedGuiScreen.height;
		
		if (bridgedGuiContainer != null)
		{
			this.field_146999_f = bridgedGuiContainer.im_xSize();
			this.field_147000_g = bridgedGuiContainer.im_ySize();
			this.field_147003_i = bridgedGuiContainer.im_guiLeft();
			this.field_147009_r = bridgedGuiContainer.im_guiTop();
		}
		super.func_73866_w_();
		
		// Each bridged button adds its bridgedGuiButton to the native button list, so native click
		// handling can find it.
		for (BridgedGuiButton button : (List<BridgedGuiButton>) bridgedGuiScreen.im_controlList())
		{
			this.field_146292_n.add(button.bridgedGuiButton);
		}
	
	}
	
	@Override
	public void func_146280_a(Minecraft minecraft, int width, int height)
	{
		super.func_146280_a(minecraft, width, height);
	}
	
	private void drawItemStack(ItemStack stack, int x, int y, String text)
	{
		GL11.glTranslatef(0.0F, 0.0F, 32.0F);
		this.field_73735_i = 200.0F;
		this.field_146296_j.field_77023_b = 200.0F;
		net.minecraft.client.gui.FontRenderer font = null;
		// Prefers the font renderer supplied by the item. It falls back to field_146289_q when the
		// stack is null or the item returns none. Both z levels are raised to 200 for the draw and
		// then set to 0.
		if (stack != null) font = stack.func_77973_b().getFontRenderer(stack);
		if (font == null) font = this.field_146289_q;
		this.field_146296_j.func_82406_b(font, this.field_146297_k.func_110434_K(), stack, x, y);
		this.field_146296_j.func_94148_a(font, this.field_146297_k.func_110434_K(), stack, x, y, text);
		this.field_73735_i = 0.0F;
		this.field_146296_j.field_77023_b = 0.0F;
	}
	
	@Override
	public void func_73863_a(int mouseX, int mouseY, float partialTicks)
	{
		// Super's drawing runs only for container screens. The bridged drawScreen always runs
		// last, so it paints over the container.
		if (bridgedGuiContainer != null) super.func_73863_a(mouseX, mouseY, partialTicks);
		
		bridgedGuiScreen.drawScreen(mouseX, mouseY, partialTicks);
	}
	
	@Override
	public boolean func_73868_f()
	{
		return false;
	}
	
	@Override
	protected void func_73864_a(int x, int y, int button)
	{
		// A click on a slot moves stacks natively. The click then reaches the bridged screen, and
		// goes through the container as an encoded click.
		super.func_73864_a(x, y, button);
		bridgedGuiScreen.im_mouseClicked(x, y, button);
		
		containerCapsule.im_sendEncodedMouseClick(x, y, button);
	}
	
	/**
	 * Every key, including Escape after the close call, is forwarded. The character and key code
	 * take the y and button slots of the encoded click.
	 */
	@Override
	protected void func_73869_a(char eventChar, int eventKey)
	{
		// Key code 1 is Escape
		if (eventKey==1) this.field_146297_k.field_71439_g.func_71053_j();
		
		// Key presses are forwarded with -500 in place of the x coordinate
		containerCapsule.im_sendEncodedMouseClick(-500, eventChar, eventKey);
	}
	
}
