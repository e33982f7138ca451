/*
 * An empty old font renderer type, with no state and no methods.
 */
package intermediary.minecraft.src;

public class FontRenderer {
}
