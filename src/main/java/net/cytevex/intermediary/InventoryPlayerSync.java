/*
 * Keeps a native player inventory and its old InventoryPlayer2 in step, slot by slot (main and
 * armour slots). Each sync compares both sides with the snapshot of the last sync: an old-side
 * change is written out, otherwise a native-side change is written in, then the snapshot is taken.
 */
package net.cytevex.intermediary;

import intermediary.minecraft.src.InventoryPlayer2;
import intermediary.minecraft.src.ItemStack2;

import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.item.ItemStack;

public class InventoryPlayerSync {

	public final InventoryPlayer newInventory;
	public final InventoryPlayer2 oldInventory;
	ItemStack2[] oldSnapshot;
	ItemStack[] newSnapshot;

	public InventoryPlayerSync(InventoryPlayer newInventory, InventoryPlayer2 oldInventory) {
		this.newInventory = newInventory;
		this.oldInventory = oldInventory;
		int size = Math.min(newInventory.func_70302_i_(), oldInventory.a());
		oldSnapshot = new ItemStack2[size];
		newSnapshot = new ItemStack[size];
		for (int n = 0; n < size; n++) snapshot(n);
	}

	public void sync() {
		for (int n = 0; n < oldSnapshot.length; n++) {
			ItemStack2 oldStack = (ItemStack2) oldInventory.k_(n);
			ItemStack newStack = newInventory.func_70301_a(n);
			if (!ItemStack2.areItemStacksEqual(oldStack, oldSnapshot[n])) newInventory.func_70299_a(n, BridgeUtil.bridgeItemStackOut(oldStack));
			else if (!ItemStack.func_77989_b(newStack, newSnapshot[n])) oldInventory.a(n, BridgeUtil.bridgeItemStackIn(newStack));
			snapshot(n);
		}
	}

	void snapshot(int n) {
		ItemStack2 oldStack = (ItemStack2) oldInventory.k_(n);
		oldSnapshot[n] = oldStack != null ? oldStack.copy() : null;
		newSnapshot[n] = ItemStack.func_77944_b(newInventory.func_70301_a(n));
	}
}
