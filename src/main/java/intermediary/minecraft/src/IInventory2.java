package intermediary.minecraft.src;

// Root of the old inventory types
public interface IInventory2 {
}
