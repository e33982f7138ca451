import intermediary.minecraft.src.BridgedGuiContainer;
import net.cytevex.intermediary.OldMods;

// Logs what reaches it under its own number (the server's screen is made first, then the client's).
public class GuiChest extends BridgedGuiContainer {
	static int made;
	final int n = ++made;

	public GuiChest(ContainerChest c) { super(c); }

	public void initGui() { super.initGui(); OldMods.log(n + " init " + guiLeft + "," + guiTop); }
	public void im_drawGuiContainerBackgroundLayer(float partialTicks, int x, int y) { OldMods.log(n + " background " + x + "," + y); }
	public void im_mouseClicked(int x, int y, int button) { OldMods.log(n + " click " + x + "," + y + "," + button); }
	public void onGuiClosed() { OldMods.log(n + " closed"); }
}
