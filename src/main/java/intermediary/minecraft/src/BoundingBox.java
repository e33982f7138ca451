/*
 * Wraps a native box that holds all the state; setBounds and offset change that native box in
 * place and return this, so calls chain. The constructor keeps the native box it is given, so
 * every holder of that native box sees each change.
 */
package intermediary.minecraft.src;

/** An old bounding box over a native one, which holds the bounds. */
public class BoundingBox {

    public net.minecraft.util.AxisAlignedBB bridgedBB;

    public BoundingBox() {
        // Starts from a native box made from six zeros, ready for setBounds to fill.
        this(net.minecraft.util.AxisAlignedBB.func_72330_a(0, 0, 0, 0, 0, 0));
    }

    public BoundingBox(net.minecraft.util.AxisAlignedBB bb) {
        bridgedBB = bb;
    }

    public BoundingBox setBounds(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
        bridgedBB.func_72324_b(minX, minY, minZ, maxX, maxY, maxZ);
        return this;
    }

    /** Moves the box in place. */
    public BoundingBox offset(double x, double y, double z) {
        bridgedBB.func_72317_d(x, y, z);
        return this;
    }

    public double getAverageEdgeLength() {
        net.minecraft.util.AxisAlignedBB b = bridgedBB;
        // Sums three field differences and divides by 3, so differences of 1, 2 and 3 give 2.0.
        return (b.field_72336_d - b.field_72340_a + b.field_72337_e - b.field_72338_b + b.field_72334_f - b.field_72339_c) / 3.0D;
    }
}
