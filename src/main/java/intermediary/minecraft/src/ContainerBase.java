package intermediary.minecraft.src;

import java.util.ArrayList;
import java.util.List;

// The old Container; the native container around it (ContainerCapsule, ContainerBridge) moves the stacks
public abstract class ContainerBase {
	public List slots = new ArrayList();

	protected void addSlot(SlotBase slot) {
		slots.add(slot);
	}

	public abstract boolean canInteractWith(PlayerBridge player);

	public ItemStack2 getStackInSlot(int slot) {
		return slot >= 0 && slot < slots.size() ? ((SlotBase) slots.get(slot)).getStack() : null;
	}

	// The native container drops the stack the player holds
	public void onContainerClosed(PlayerBridge player) {}

	public void updateProgressBar(int id, int value) {}
}
