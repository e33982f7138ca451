/*
 * A native slot over an old one: it sits on the native inventory behind the old slot's inventory,
 * at the same index and position, and asks the old slot what it accepts.
 */
package net.cytevex.intermediary;

import intermediary.minecraft.src.SlotBase;

import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;

public class SlotBridge extends Slot {

	public final SlotBase bridgedSlot;

	public SlotBridge(SlotBase slot) {
		super(BridgeUtil.findParentIInventory(slot.inventory), slot.slotIndex, slot.xDisplayPosition, slot.yDisplayPosition);
		bridgedSlot = slot;
	}

	public boolean func_75214_a(ItemStack stack) {
		return bridgedSlot.isItemValid(BridgeUtil.bridgeItemStackIn(stack));
	}

	public int func_75219_a() {
		return bridgedSlot.getSlotStackLimit();
	}

	public void func_75218_e() {
		super.func_75218_e();
		bridgedSlot.onSlotChanged();
	}
}
