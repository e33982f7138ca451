// Shim of the 1.2.5 tile entity special renderer.
public abstract class aar {
	public abstract void a(kw tileEntity, double x, double y, double z, float partialTicks);
}
