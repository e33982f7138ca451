/*
 * Implements the short inventory names by calling the native inventory directly, so no slot
 * contents are held here. Stacks going out are turned into ItemStack2 by
 * BridgeUtil.bridgeItemStackIn, and stacks coming in are turned native by bridgeItemStackOut.
 */
package intermediary.minecraft.src;

import net.cytevex.intermediary.BridgeUtil;
import net.minecraft.inventory.IInventory;

// The old player inventory, read and written through the native one
public class InventoryPlayer implements io {
	/**
	 * Typed as the general native inventory, though the constructor accepts only a native player
	 * inventory.
	 */
	public final IInventory bridgedInventory;

	public InventoryPlayer(net.minecraft.entity.player.InventoryPlayer inventory) {
		bridgedInventory = inventory;
	}

	public int a() { return bridgedInventory.func_70302_i_(); }
	public ItemStack2 k_(int slot) { return BridgeUtil.bridgeItemStackIn(bridgedInventory.func_70301_a(slot)); }
	public ItemStack2 a(int slot, int count) { return BridgeUtil.bridgeItemStackIn(bridgedInventory.func_70298_a(slot, count)); }
	public ItemStack2 b(int slot) { return BridgeUtil.bridgeItemStackIn(bridgedInventory.func_70304_b(slot)); }
	public void a(int slot, ItemStack2 stack) { bridgedInventory.func_70299_a(slot, BridgeUtil.bridgeItemStackOut(stack)); }
	public String c() { return bridgedInventory.func_145825_b(); }
	public int d() { return bridgedInventory.func_70297_j_(); }
	public void e() { bridgedInventory.func_70295_k_(); }
	public void f() { bridgedInventory.func_70305_f(); }
	/**
	 * The player must be a PlayerBridge; its native player is what the native check receives.
	 */
	public boolean a_(yw player) { return bridgedInventory.func_70300_a(((PlayerBridge) player).bridgedEntityPlayer); }
}
