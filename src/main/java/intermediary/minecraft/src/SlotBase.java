/*
 * Describes one slot of an old inventory by its index and screen position. The stack and the stack
 * limit are read from that inventory on each call rather than cached, any item is accepted, and a
 * change to the slot does nothing here.
 */
package intermediary.minecraft.src;

public class SlotBase {
	public final io inventory;
	public final int slotIndex, xDisplayPosition, yDisplayPosition;

	public SlotBase(io inventory, int slotIndex, int x, int y) {
		this.inventory = inventory;
		this.slotIndex = slotIndex;
		xDisplayPosition = x;
		yDisplayPosition = y;
	}

	public ItemStack2 getStack() { return inventory.k_(slotIndex); }

	public boolean isItemValid(ItemStack2 stack) { return true; }

	public int getSlotStackLimit() { return inventory.d(); }

	// The native slot marks the inventory changed
	public void onSlotChanged() {}
}
