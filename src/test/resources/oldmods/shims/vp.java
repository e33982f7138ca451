// Shim of the 1.2.5 screen class; the intermediary screen's methods keep readable names (initGui, drawScreen, im_mouseClicked, ...).
public class vp {
	public int width, height;
}
