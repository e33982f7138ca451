// Shim of the 1.2.5 tile entity class.
public class kw extends net.minecraft.src.TileEntityBridgeBase {
}
