package intermediary.minecraft.src;

// A recipe of the old crafting registry; wf holds its methods.
public interface Recipe2 {
}
