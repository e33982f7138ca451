package intermediary.minecraft.src;

import net.minecraft.util.MovingObjectPosition;

/** An old ray-trace hit over a native one. */
public class RayTraceResultBridge {

    public MovingObjectPosition bridgedMOP;

    public RayTraceResultBridge(MovingObjectPosition mop) {
        bridgedMOP = mop;
    }
}
