// Shim of the 1.2.5 entity class.
public class nn {
	public double posX, posY, posZ;
	public float rotationYaw;
}
