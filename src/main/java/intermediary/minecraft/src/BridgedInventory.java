/*
 * Implementers write only the readable methods, and each short default method forwards to one of
 * them with the same arguments, so the two sets of names cannot disagree; markDirty has no short
 * form.
 */
package intermediary.minecraft.src;

// An old inventory implemented under readable names; the obfuscated names lead to them
public interface BridgedInventory extends io {
	int getSizeInventory();
	ItemStack2 getStackInSlot(int slot);
	ItemStack2 decrStackSize(int slot, int count);
	ItemStack2 getStackInSlotOnClosing(int slot);
	void setInventorySlotContents(int slot, ItemStack2 stack);
	String getInventoryName();
	int getInventoryStackLimit();
	void openInventory();
	void closeInventory();
	boolean isUseableByPlayer(PlayerBridge player);
	void markDirty();

	default int a() { return getSizeInventory(); }
	default ItemStack2 k_(int slot) { return getStackInSlot(slot); }
	default ItemStack2 a(int slot, int count) { return decrStackSize(slot, count); }
	default ItemStack2 b(int slot) { return getStackInSlotOnClosing(slot); }
	default void a(int slot, ItemStack2 stack) { setInventorySlotContents(slot, stack); }
	default String c() { return getInventoryName(); }
	default int d() { return getInventoryStackLimit(); }
	default void e() { openInventory(); }
	default void f() { closeInventory(); }
	/**
	 * Every player passed in must be a PlayerBridge, or the cast throws ClassCastException before
	 * isUseableByPlayer runs.
	 */
	default boolean a_(yw player) { return isUseableByPlayer((PlayerBridge) player); }
}
