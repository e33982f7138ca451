// Shim of the old bounding box (intermediary BoundingBox).
package net.minecraft.src;

public class BoundingBox {
	public BoundingBox setBounds(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) { return this; }
}
