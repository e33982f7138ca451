package intermediary.minecraft.src;

/** Old box type of the collision lists mod blocks fill (BlockBridge). */
public class AxisAlignedBB extends BoundingBox {
}
