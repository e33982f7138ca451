// Stand-in for the host (Minecraft 1.7.10): only what this project uses.
package net.minecraft.inventory;

import net.minecraft.item.ItemStack;

/** A crafting grid, width x height, filled row by row. */
public class InventoryCrafting extends InventoryBasic {
    private final int field_70464_b;
    private final Container field_70465_c;

    public InventoryCrafting(Container eventHandler, int width, int height) {
        super("container.crafting", false, width * height);
        field_70465_c = eventHandler;
        field_70464_b = width;
    }

    public ItemStack func_70301_a(int slot) { return slot >= func_70302_i_() ? null : super.func_70301_a(slot); }

    /** Tells the container the grid changed. */
    public void func_70296_d() { if (field_70465_c != null) field_70465_c.func_75130_a(this); }

    /** getStackInRowAndColumn: column x, row y. */
    public ItemStack func_70463_b(int x, int y) { return x >= 0 && x < field_70464_b ? func_70301_a(x + y * field_70464_b) : null; }
}
