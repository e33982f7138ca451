package intermediary.minecraft.src;

// The item type the bridge's item map is keyed by; Item2 below holds the behaviour.
public class Item {
}
