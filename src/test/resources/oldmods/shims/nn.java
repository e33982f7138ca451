// Shim of the 1.2.5 entity class.
public class nn extends net.minecraft.src.BridgedEntity {
	public nn() {} // keeps the shim subclasses' implicit constructors compiling
	public nn(xd world) {}
	public double posX, posY, posZ;
	public float rotationYaw;
}
