/*
 * A ray-trace hit wrapper that hands the native hit to pl.
 */
package intermediary.minecraft.src;

import net.minecraft.util.MovingObjectPosition;

public class MovingObjectPosition2 extends pl {

    public MovingObjectPosition2(MovingObjectPosition mop) {
        super(mop);
    }
}
