// Shim of the old tile entity base (intermediary TileEntityBridgeBase).
package net.minecraft.src;

public class TileEntityBridgeBase {
}
