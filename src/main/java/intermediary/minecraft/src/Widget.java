/*
 * A plain holder of visibility, enabled state and offsets; both flags start false.
 */
package intermediary.minecraft.src;

public class Widget {
    public boolean visible = false;
    public float offsetX = 0, offsetY = 0;
    public boolean enabled = false;
}
