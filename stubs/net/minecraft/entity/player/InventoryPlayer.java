// Stand-in for the host (Minecraft 1.7.10): only what this project uses.
package net.minecraft.entity.player;

import net.minecraft.inventory.InventoryBasic;
import net.minecraft.item.ItemStack;

/** Slots 0-35 are the main inventory (0-8 the hotbar), 36-39 the armour. */
public class InventoryPlayer extends InventoryBasic {
    public ItemStack[] field_70462_a = new ItemStack[36];
    public ItemStack[] field_70460_b = new ItemStack[4];
    public EntityPlayer field_70458_d;
    private ItemStack field_70457_g;

    public InventoryPlayer(EntityPlayer player) {
        super("container.inventory", false, 0);
        field_70458_d = player;
    }

    public int func_70302_i_() { return field_70462_a.length + field_70460_b.length; }

    public ItemStack func_70301_a(int slot) {
        return slot < field_70462_a.length ? field_70462_a[slot] : field_70460_b[slot - field_70462_a.length];
    }

    public void func_70299_a(int slot, ItemStack stack) {
        if (slot < field_70462_a.length) field_70462_a[slot] = stack;
        else field_70460_b[slot - field_70462_a.length] = stack;
    }

    /** The stack held on the cursor while a container is open. */
    public ItemStack func_70445_o() { return field_70457_g; }
    public void func_70437_b(ItemStack stack) { field_70457_g = stack; }

    /** isUseableByPlayer: the owner is alive and within 8 blocks. */
    public boolean func_70300_a(EntityPlayer player) {
        double dx = player.field_70165_t - field_70458_d.field_70165_t, dy = player.field_70163_u - field_70458_d.field_70163_u, dz = player.field_70161_v - field_70458_d.field_70161_v;
        return !field_70458_d.field_70128_L && dx * dx + dy * dy + dz * dz <= 64.0;
    }
}
