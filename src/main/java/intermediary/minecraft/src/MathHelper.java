/*
 * The square root is computed in double precision and then narrowed to float.
 */
package intermediary.minecraft.src;

public class MathHelper {

    public static float sqrt(double d) {
        return (float) Math.sqrt(d);
    }
}
