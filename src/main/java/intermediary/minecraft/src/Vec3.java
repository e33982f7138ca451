package intermediary.minecraft.src;

/** An old vector; getBridged gives the native vector at the same coordinates. */
public class Vec3 {

    public double xCoord;
    public double yCoord;
    public double zCoord;

    public Vec3(double x, double y, double z) {
        xCoord = x;
        yCoord = y;
        zCoord = z;
    }

    public Vec3(net.minecraft.util.Vec3 v) {
        this(v.field_72450_a, v.field_72448_b, v.field_72449_c);
    }

    public net.minecraft.util.Vec3 getBridged() {
        return net.minecraft.util.Vec3.func_72443_a(xCoord, yCoord, zCoord);
    }
}
