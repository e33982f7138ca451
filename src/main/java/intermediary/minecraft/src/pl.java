package intermediary.minecraft.src;

import net.minecraft.util.MovingObjectPosition;

/** Old (1.2.5) obf name of the ray-trace hit. */
public class pl extends RayTraceResultBridge {

    public pl(MovingObjectPosition mop) {
        super(mop);
    }
}
