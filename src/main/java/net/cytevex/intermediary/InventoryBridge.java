/*
 * Presents an old inventory natively. Every call goes to the old inventory's own methods, with
 * stacks converted through BridgeUtil and the player bridged in.
 */
package net.cytevex.intermediary;

import intermediary.minecraft.src.IInventory2;
import intermediary.minecraft.src.ItemStack2;
import intermediary.minecraft.src.aan;
import intermediary.minecraft.src.io;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;

public class InventoryBridge implements IInventory {

	public final io bridgedInventory;
	// The native stack last read from each slot and its size then, until a take or a put there
	final ItemStack[] read;
	final int[] readSize;

	public InventoryBridge(IInventory2 inventory) {
		bridgedInventory = (io) inventory;
		read = new ItemStack[bridgedInventory.a()];
		readSize = new int[read.length];
	}

	static ItemStack out(aan stack) {
		return BridgeUtil.bridgeItemStackOut((ItemStack2) stack);
	}

	public int func_70302_i_() { return bridgedInventory.a(); }

	public ItemStack func_70301_a(int slot) {
		read[slot] = out(bridgedInventory.k_(slot));
		if (read[slot] != null) readSize[slot] = read[slot].field_77994_a;
		return read[slot];
	}

	public ItemStack func_70298_a(int slot, int count) { read[slot] = null; return out(bridgedInventory.a(slot, count)); }

	public ItemStack func_70304_b(int slot) { return out(bridgedInventory.b(slot)); }

	public void func_70299_a(int slot, ItemStack stack) { read[slot] = null; bridgedInventory.a(slot, BridgeUtil.bridgeItemStackIn(stack)); }

	public String func_145825_b() { return bridgedInventory.c(); }

	public boolean func_145818_k_() { return false; }

	public int func_70297_j_() { return bridgedInventory.d(); }

	// A native container changes a stack it read in place (a stack put onto a like one grows), then marks the inventory
	// changed: a size changed since the read goes back to the old stack
	public void func_70296_d() {
		for (int i = 0; i < read.length; i++) {
			if (read[i] == null || read[i].field_77994_a == readSize[i]) continue;
			bridgedInventory.k_(i).a = readSize[i] = read[i].field_77994_a;
		}
	}

	public boolean func_70300_a(EntityPlayer player) { return bridgedInventory.a_(BridgeUtil.bridgeEntityPlayer(player)); }

	public void func_70295_k_() { bridgedInventory.e(); }

	public void func_70305_f() { bridgedInventory.f(); }

	public boolean func_94041_b(int slot, ItemStack stack) { return true; }
}
