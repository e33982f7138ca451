// Stand-in for the host (Minecraft 1.7.10): only what this project uses.
package net.minecraft.tileentity;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.InventoryBasic;
import net.minecraft.item.ItemStack;

/** A chest: 27 slots. */
public class TileEntityChest extends TileEntity implements IInventory {
    private final InventoryBasic field_145985_p = new InventoryBasic("container.chest", false, 27);

    public int func_70302_i_() { return field_145985_p.func_70302_i_(); }
    public ItemStack func_70301_a(int slot) { return field_145985_p.func_70301_a(slot); }
    public ItemStack func_70298_a(int slot, int count) { return field_145985_p.func_70298_a(slot, count); }
    public ItemStack func_70304_b(int slot) { return field_145985_p.func_70304_b(slot); }
    public void func_70299_a(int slot, ItemStack stack) { field_145985_p.func_70299_a(slot, stack); }
    public String func_145825_b() { return field_145985_p.func_145825_b(); }
    public boolean func_145818_k_() { return false; }
    public int func_70297_j_() { return 64; }
    public void func_70296_d() {}
    public boolean func_70300_a(EntityPlayer player) { return player.field_70170_p == field_145850_b; }
    public void func_70295_k_() {}
    public void func_70305_f() {}
    public boolean func_94041_b(int slot, ItemStack stack) { return true; }
}
