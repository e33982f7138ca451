/*
 * An old container screen that centres a panel of xSize by ySize, 176 by 166 unless a subclass
 * changes them; subclasses draw the background, and the im_ getters hand out the layout.
 */
package intermediary.minecraft.src;

public abstract class BridgedGuiContainer extends GuiContainer2 {
	protected int xSize = 176, ySize = 166, guiLeft, guiTop;

	public BridgedGuiContainer(ContainerBase container) {
		super(container);
	}

	@Override
	public void initGui() {
		super.initGui();
		// Integer halves round down, so on a 427 by 240 screen the panel starts at (125, 37).
		guiLeft = (width - xSize) / 2;
		guiTop = (height - ySize) / 2;
	}

	public abstract void im_drawGuiContainerBackgroundLayer(float partialTicks, int x, int y);

	public void im_drawGuiContainerForegroundLayer() {}

	public int im_guiLeft() { return guiLeft; }
	public int im_guiTop() { return guiTop; }
	public int im_xSize() { return xSize; }
	public int im_ySize() { return ySize; }
}
