package intermediary.minecraft.src;

// The block type the bridge's block map is keyed by; Block2 below holds the behaviour.
public class Block {
}
