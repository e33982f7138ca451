// Stand-in for the host (Minecraft 1.7.10): only what this project uses.
package net.minecraft.item;

import net.minecraft.block.Block;
import net.minecraft.nbt.NBTTagCompound;

public final class ItemStack {
    public int field_77994_a;
    public NBTTagCompound field_77990_d;
    private Item field_151002_e;
    private int field_77991_e;

    public ItemStack(Block block) { this(block, 1); }
    public ItemStack(Block block, int size) { this(block, size, 0); }
    public ItemStack(Block block, int size, int damage) { this(Item.func_150898_a(block), size, damage); }
    public ItemStack(Item item) { this(item, 1); }
    public ItemStack(Item item, int size) { this(item, size, 0); }
    public ItemStack(Item item, int size, int damage) { field_151002_e = item; field_77994_a = size; field_77991_e = damage; }

    public Item func_77973_b() { return field_151002_e; }
    public int func_77960_j() { return field_77991_e; }
    public void func_77964_b(int damage) { field_77991_e = damage; }
    public NBTTagCompound func_77978_p() { return field_77990_d; }
    public void func_77982_d(NBTTagCompound tag) { field_77990_d = tag; }
    public int func_77976_d() { return field_151002_e.func_77639_j(); }

    /** splitStack: takes n off this stack into a new one. */
    public ItemStack func_77979_a(int n) {
        ItemStack part = new ItemStack(field_151002_e, n, field_77991_e);
        if (field_77990_d != null) part.field_77990_d = (NBTTagCompound) field_77990_d.func_74737_b();
        field_77994_a -= n;
        return part;
    }

    /** copy */
    public ItemStack func_77946_l() {
        ItemStack copy = new ItemStack(field_151002_e, field_77994_a, field_77991_e);
        if (field_77990_d != null) copy.field_77990_d = (NBTTagCompound) field_77990_d.func_74737_b();
        return copy;
    }

    /** copyItemStack: null stays null. */
    public static ItemStack func_77944_b(ItemStack s) { return s == null ? null : s.func_77946_l(); }

    /** isItemEqual: same item and damage. */
    public boolean func_77969_a(ItemStack o) { return o != null && field_151002_e == o.field_151002_e && field_77991_e == o.field_77991_e; }

    /** areItemStackTagsEqual */
    public static boolean func_77970_a(ItemStack a, ItemStack b) {
        if (a == null || b == null) return a == b;
        return a.field_77990_d == null ? b.field_77990_d == null : a.field_77990_d.equals(b.field_77990_d);
    }

    /** areItemStacksEqual: item, size, damage and tag. */
    public static boolean func_77989_b(ItemStack a, ItemStack b) {
        if (a == null || b == null) return a == b;
        return a.field_77994_a == b.field_77994_a && a.func_77969_a(b) && func_77970_a(a, b);
    }

    /** writeToNBT */
    public NBTTagCompound func_77955_b(NBTTagCompound tag) {
        tag.func_74768_a("id", Item.func_150891_b(field_151002_e));
        tag.func_74768_a("Count", field_77994_a);
        tag.func_74768_a("Damage", field_77991_e);
        if (field_77990_d != null) tag.func_74782_a("tag", field_77990_d.func_74737_b());
        return tag;
    }

    /** loadItemStackFromNBT */
    public static ItemStack func_77949_a(NBTTagCompound tag) {
        ItemStack s = new ItemStack(Item.func_150899_d(tag.func_74762_e("id")), tag.func_74762_e("Count"), tag.func_74762_e("Damage"));
        if (tag.func_74764_b("tag")) s.field_77990_d = tag.func_74775_l("tag");
        return s.field_151002_e == null ? null : s;
    }

    public String toString() {
        return field_77994_a + "x" + (field_151002_e == null ? "null" : field_151002_e.func_77658_a()) + "@" + field_77991_e;
    }
}
