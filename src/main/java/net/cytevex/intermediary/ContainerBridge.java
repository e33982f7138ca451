/*
 * Presents a bridged ContainerBase to the native container system. Interaction checks, closing and
 * progress-bar updates are forwarded to the wrapped container, with the player converted through
 * BridgeUtil.bridgeEntityPlayer. Slot clicks, slot puts and merges run the native Container logic,
 * some with logging added. Slots are added through im_addSlot, which wraps each SlotBase in a
 * SlotBridge.
 */
package net.cytevex.intermediary;

import intermediary.minecraft.src.ContainerBase;
import intermediary.minecraft.src.SlotBase;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;

public class ContainerBridge extends Container {

	public ContainerBase bridgedContainer;

	public ContainerBridge(ContainerBase c) {	
		bridgedContainer = c;
	}
		
	@Override
	public boolean func_75145_c(EntityPlayer player) {
		return bridgedContainer.canInteractWith(BridgeUtil.bridgeEntityPlayer(player));
	}
	
	public void im_addSlot(SlotBase slot) {
		func_75146_a(new SlotBridge(slot));
	}
	
	@Override
	public void func_75134_a(EntityPlayer player) {
		
		// The bridged container is told about the close before the native close handling runs.
		bridgedContainer.onContainerClosed(BridgeUtil.bridgeEntityPlayer(player));
		
		super.func_75134_a(player);
	}

	@Override
	public void func_75142_b(){
		super.func_75142_b();
	}
	
	boolean passSlotClick = false;
	
	@Override
	public ItemStack func_75144_a(int slotNum, int mouseButton, int shiftButton, EntityPlayer player) {
		
		return super.func_75144_a(slotNum, mouseButton, shiftButton, player);
	}
	
	public boolean func_94531_b(Slot p_94531_1_)
    {
        // This answers false for every slot.
        return false;
    }
	
	@Override
	public void func_75141_a(int slotNum, ItemStack stack) {
		System.out.println("putStackInSlot");
		super.func_75141_a(slotNum, stack);
	}	
		
	@Override
	public ItemStack func_82846_b(EntityPlayer player, int slot) {

		IntermediaryMod.logger.info("ContainerBridge.transferStackInSlot");
		
		// Returns the bridged container's stack in that slot, converted to a native stack; no
		// items are moved here.
		return BridgeUtil.bridgeItemStackOut(bridgedContainer.getStackInSlot(slot));
	}
	
	protected void func_75133_b(int p_75133_1_, int p_75133_2_, boolean p_75133_3_, EntityPlayer p_75133_4_)
    {
        // This override only logs; it performs no retry.
        System.out.println("retrySlotClick");
    }
	
	@Override
	public void func_75137_b(int id, int value) {
		bridgedContainer.updateProgressBar(id, value);
	}
	
	protected boolean func_75135_a(ItemStack stack, int startSlot, int endSlot, boolean goInReverse) {
		
		IntermediaryMod.logger.info("ContainerBridge.mergeItemStack()");

		return super.func_75135_a(stack, startSlot, endSlot, goInReverse);
	}
	
	/**
	 * A public entry point to the protected merge, so code outside the Container hierarchy can
	 * call it.
	 */
	public boolean im_mergeItemStack(ItemStack stack, int startSlot, int endSlot, boolean goInReverse) {
		return func_75135_a(stack, startSlot, endSlot, goInReverse);
	}
	
}
