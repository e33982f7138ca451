/*
 * Declares an empty marker interface with no methods, used only for tagging types.
 */
package intermediary.minecraft.src;

public interface BridgeMarker
{
}
