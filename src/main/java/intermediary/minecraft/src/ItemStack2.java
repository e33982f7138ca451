package intermediary.minecraft.src;

import net.minecraft.nbt.NBTTagCompound;

// The old item stack that the bridge and old mods create (classes.txt maps aan here), with the native stack it came from.
public class ItemStack2 extends aan {
	public net.minecraft.item.ItemStack bridgedItemStack;
	private NbtTagCompound tag;

	public ItemStack2(int id, int size, int damage) {
		c = id;
		a = size;
		itemDamage = damage;
	}

	public ItemStack2(yr item, int size, int damage) { this(item.bQ, size, damage); }

	public ItemStack2(yr item, int size) { this(item.bQ, size, 0); }

	public ItemStack2(yr item) { this(item.bQ, 1, 0); }

	public ItemStack2(pb block, int size, int damage) { this(block.bO, size, damage); }

	public ItemStack2(pb block, int size) { this(block.bO, size, 0); }

	public ItemStack2(pb block) { this(block.bO, 1, 0); }

	public Item2 getItem() { return Item2.itemList[c]; }

	public int getItemDamage() { return itemDamage; }

	public int getDamage() { return itemDamage; }

	public NbtTagCompound getTag() { return tag; }

	public void setTag(NbtTagCompound t) { tag = t; }

	public ItemStack2 setBridgedStack(net.minecraft.item.ItemStack stack) {
		bridgedItemStack = stack;
		return this;
	}

	// A new stack of the same item, size, damage and tag, not tied to a native stack
	public ItemStack2 copy() {
		ItemStack2 s = new ItemStack2(c, a, itemDamage);
		if (tag != null) s.tag = new NbtTagCompound("tag", (NBTTagCompound) tag.bridgedCompound.func_74737_b());
		return s;
	}

	public static boolean areItemStacksEqual(ItemStack2 x, ItemStack2 y) {
		if (x == null || y == null) return x == y;
		return x.a == y.a && x.c == y.c && x.itemDamage == y.itemDamage
				&& (x.tag == null ? y.tag == null : y.tag != null && x.tag.bridgedCompound.equals(y.tag.bridgedCompound));
	}
}
