package intermediary.minecraft.src;

// The stack type of the old lists (ore dictionary, drops, creative items); ItemStack2 holds the behaviour.
public class ItemStack {
}
