/*
 * Presents an old inventory natively. Every call goes to the old inventory's own methods, with
 * stacks converted through BridgeUtil and the player bridged in.
 */
package net.cytevex.intermediary;

import intermediary.minecraft.src.EntityPlayer2;
import intermediary.minecraft.src.IInventory2;
import intermediary.minecraft.src.ItemStack2;
import intermediary.minecraft.src.aan;
import intermediary.minecraft.src.io;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;

public class InventoryBridge implements IInventory {

	public final io bridgedInventory;

	public InventoryBridge(IInventory2 inventory) {
		bridgedInventory = (io) inventory;
	}

	static ItemStack out(aan stack) {
		return BridgeUtil.bridgeItemStackOut((ItemStack2) stack);
	}

	public int func_70302_i_() { return bridgedInventory.a(); }

	public ItemStack func_70301_a(int slot) { return out(bridgedInventory.k_(slot)); }

	public ItemStack func_70298_a(int slot, int count) { return out(bridgedInventory.a(slot, count)); }

	public ItemStack func_70304_b(int slot) { return out(bridgedInventory.b(slot)); }

	public void func_70299_a(int slot, ItemStack stack) { bridgedInventory.a(slot, BridgeUtil.bridgeItemStackIn(stack)); }

	public String func_145825_b() { return bridgedInventory.c(); }

	public boolean func_145818_k_() { return false; }

	public int func_70297_j_() { return bridgedInventory.d(); }

	// The old inventory interface has no change notification; its stacks are read through on every call
	public void func_70296_d() { }

	public boolean func_70300_a(EntityPlayer player) { return bridgedInventory.a_((EntityPlayer2) BridgeUtil.bridgeEntityPlayer(player)); }

	public void func_70295_k_() { bridgedInventory.e(); }

	public void func_70305_f() { bridgedInventory.f(); }

	public boolean func_94041_b(int slot, ItemStack stack) { return true; }
}
