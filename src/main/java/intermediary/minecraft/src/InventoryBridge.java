/*
 * An empty old inventory type that adds nothing to io.
 */
package intermediary.minecraft.src;

public interface InventoryBridge extends io {
}
