/*
 * A subclass that adds nothing and wraps the same native player inventory.
 */
package intermediary.minecraft.src;

public class InventoryPlayer2 extends InventoryPlayer {
	public InventoryPlayer2(net.minecraft.entity.player.InventoryPlayer inventory) {
		super(inventory);
	}
}
