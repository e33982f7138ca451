// Stand-in for the host (Minecraft 1.7.10): only what this project uses.
package net.minecraft.inventory;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

/** An IInventory over an array of stacks; subclasses may map slots elsewhere by overriding get/set/size. */
public class InventoryBasic implements IInventory {
    private final String field_70483_a;
    private final boolean field_94051_e;
    private final ItemStack[] field_70482_c;

    public InventoryBasic(String name, boolean customName, int size) {
        field_70483_a = name; field_94051_e = customName; field_70482_c = new ItemStack[size];
    }

    public int func_70302_i_() { return field_70482_c.length; }
    public ItemStack func_70301_a(int slot) { return field_70482_c[slot]; }

    public void func_70299_a(int slot, ItemStack stack) {
        field_70482_c[slot] = stack;
        if (stack != null && stack.field_77994_a > func_70297_j_()) stack.field_77994_a = func_70297_j_();
        func_70296_d();
    }

    /** decrStackSize: takes up to count from the slot, emptying it when nothing is left. */
    public ItemStack func_70298_a(int slot, int count) {
        ItemStack s = func_70301_a(slot);
        if (s == null) return null;
        if (s.field_77994_a <= count) {
            func_70299_a(slot, null);
            return s;
        }
        ItemStack part = s.func_77979_a(count);
        func_70296_d();
        return part;
    }

    public ItemStack func_70304_b(int slot) {
        ItemStack s = func_70301_a(slot);
        if (s != null) func_70299_a(slot, null);
        return s;
    }

    public String func_145825_b() { return field_70483_a; }
    public boolean func_145818_k_() { return field_94051_e; }
    public int func_70297_j_() { return 64; }
    /** No listeners are kept, so there is no one to tell. */
    public void func_70296_d() {}
    public boolean func_70300_a(EntityPlayer player) { return true; }
    public void func_70295_k_() {}
    public void func_70305_f() {}
    public boolean func_94041_b(int slot, ItemStack stack) { return true; }
}
