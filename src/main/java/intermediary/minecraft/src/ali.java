package intermediary.minecraft.src;

/** Old (1.2.5) obf name of the block view; the readable methods are in BridgeBlockAccess. */
public interface ali {
}
