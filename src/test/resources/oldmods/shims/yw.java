// Shim of the 1.2.5 player class.
public class yw extends acq {
	public void openGui(BaseMod mod, int id, xd world, int x, int y, int z) {}
}
