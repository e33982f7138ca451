/*
 * An old container screen that keeps the container it shows.
 */
package intermediary.minecraft.src;

public class GuiContainer2 extends vp {
	public ContainerBase container;

	public GuiContainer2(ContainerBase container) {
		this.container = container;
	}
}
