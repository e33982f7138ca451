/*
 * Presents a native IInventory as a BridgedInventory by working on converted copies of its stacks.
 * The constructor converts every slot into stacks and keeps a separate copy in syncstacks as a
 * snapshot. Reads and writes then touch only the local stacks, and the native inventory changes
 * only when syncOut is called. Stack limit, name and markDirty go straight to the native
 * inventory.
 */
package net.cytevex.intermediary;

import intermediary.minecraft.src.BridgedInventory;
import intermediary.minecraft.src.ItemStack2;
import intermediary.minecraft.src.PlayerBridge;

import net.minecraft.inventory.IInventory;

public class IInventoryBridgeIn implements BridgedInventory
{
	
	public final IInventory bridgedInventory;
	public ItemStack2[] stacks;
	public ItemStack2[] syncstacks;
	
	public IInventoryBridgeIn(IInventory craftMatrix)
	{
		bridgedInventory = craftMatrix;
		
		int inventorySize = bridgedInventory.func_70302_i_();
		stacks = new ItemStack2[inventorySize];
		syncstacks = new ItemStack2[inventorySize];
		
		// The inventory size is fixed at construction. Null slots stay null in both arrays; other
		// slots get an independent copy in syncstacks, so later edits to stacks can be detected.
		for (int n = 0; n < inventorySize; n++)
		{
			this.stacks[n] = BridgeUtil.bridgeItemStackIn(bridgedInventory.func_70301_a(n));
			if (stacks[n] != null) syncstacks[n] = stacks[n].copy();
		}
	}
	
	public void syncOut()
	{
		for (int n = 0; n < this.stacks.length; n++)
		{
			// Only slots that differ from the last snapshot are written back, and the snapshot
			// then takes what was written.
			if (!ItemStack2.areItemStacksEqual(stacks[n], syncstacks[n]))
			{
				bridgedInventory.func_70299_a(n, BridgeUtil.bridgeItemStackOut(stacks[n]));
				syncstacks[n] = stacks[n] != null ? stacks[n].copy() : null;
			}
		}
	}
	
	@Override
	public ItemStack2 getStackInSlot(int slot)
	{
		return stacks[slot];
	}
	
	@Override
	public void setInventorySlotContents(int slot, ItemStack2 stack)
	{
		stacks[slot] = stack;
	}
	
	@Override
	public int getSizeInventory()
	{
		return stacks.length;
	}
	
	@Override
	public ItemStack2 decrStackSize(int slot, int count)
	{
		ItemStack2 stack = stacks[slot];
		
		if (stack == null) return null;
		
		// Example: a slot holding 5 with count 3 leaves 2 in place and returns a copy of size 3.
		// With count 5 or more, the slot is cleared and the original stack object is returned.
		if (stack.a <= count)
		{
			stacks[slot] = null;
			return stack;
		}
		
		stack.a -= count;
		ItemStack2 outStack = stack.copy();
		outStack.a = count;
		return outStack;
	}
	
	@Override
	public int getInventoryStackLimit()
	{
		return bridgedInventory.func_70297_j_();
	}
	
	@Override
	public void openInventory()
	{
		
	}
	
	@Override
	public void closeInventory()
	{
		
	}
	
	@Override
	public boolean isUseableByPlayer(PlayerBridge player)
	{
		return true;
	}
	
	@Override
	public ItemStack2 getStackInSlotOnClosing(int slot)
	{
		return null;
	}
	
	@Override
	public String getInventoryName()
	{
		return bridgedInventory.func_145825_b();
	}
	
	@Override
	public void markDirty()
	{
		bridgedInventory.func_70296_d();
	}
	
}
