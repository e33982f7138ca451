/*
 * Adapts a live game tile entity that also implements IInventory to the old kw and io types, so
 * old-API code reads and writes the live inventory directly. The constructor copies the position
 * and bridges the world once; reads pass returned stacks through BridgeUtil.bridgeItemStackIn, and
 * writes rebuild a live ItemStack from the old stack's fields.
 */
package intermediary.minecraft.src;

import net.cytevex.intermediary.BridgeUtil;
import net.cytevex.intermediary.IntermediaryMod;
import net.minecraft.inventory.IInventory;

public class TileEntityIInventory extends kw implements io {

	public TileEntityIInventory(net.minecraft.tileentity.TileEntity te) {
		newTE = te;
		
		// Throws ClassCastException if te does not implement IInventory.
		this.bridgedIInventory = (IInventory)te;
		
		// Copied once, so later changes to the live tile entity's position are not reflected.
		j = newTE.field_145851_c;
		k = newTE.field_145848_d;
		l = newTE.field_145849_e;
		
		world = i = BridgeUtil.bridgeWorld(newTE.func_145831_w());
	}
	
	public IInventory bridgedIInventory;
	
	@Override
	public ItemStack2 k_(int slot) {
		return BridgeUtil.bridgeItemStackIn(bridgedIInventory.func_70301_a(slot));
	}

	@Override
	public void a(int slot, ItemStack2 stack) {
		IntermediaryMod.logger.info("TileEntityIInventory.setInventorySlotContents: " + stack);
		// A null stack clears the slot
		if (stack == null) {
			bridgedIInventory.func_70299_a(slot, null);
			return;
		}
		// The item comes from itemMap for the old item at index stack.c, else from func_150899_d
		// with that same numeric id.
		yr item = yr.e[stack.c];
		net.minecraft.item.Item newItem = null;
		
		if (item != null) newItem = IntermediaryMod.itemMap.get(item);
		if (newItem == null) newItem = net.minecraft.item.Item.func_150899_d(stack.c);
		// stack.a and stack.i() become the live stack's second and third constructor arguments.
		net.minecraft.item.ItemStack newstack = new net.minecraft.item.ItemStack(newItem, stack.a, stack.i());		
		
		bridgedIInventory.func_70299_a(slot, newstack);
	}

	@Override
	public int a() {
		return bridgedIInventory.func_70302_i_();
	}

	@Override
	public ItemStack2 a(int slot, int count) {
		return BridgeUtil.bridgeItemStackIn(bridgedIInventory.func_70298_a(slot, count));
	}

	@Override
	public int d() {
		return bridgedIInventory.func_70297_j_();
	}

	@Override
	public void e() {
		IntermediaryMod.logger.info("TileEntityIInventory.openChest()");
		bridgedIInventory.func_70295_k_();
	}

	@Override
	public void f() {
		IntermediaryMod.logger.info("TileEntityIInventory.closeChest()");
		bridgedIInventory.func_70305_f();
	}

	@Override
	public boolean a_(yw player) {
		return true;
	}

	@Override
	public ItemStack2 b(int slot) {
		return BridgeUtil.bridgeItemStackIn(bridgedIInventory.func_70304_b(slot));
	}

	@Override
	public String c() {
		return bridgedIInventory.func_145825_b();
	}
}
