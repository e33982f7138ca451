// Stand-in for the host (Minecraft 1.7.10): only what this project uses.
package net.minecraft.item.crafting;

import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class ShapedRecipes implements IRecipe {
    public final int field_77576_b, field_77577_c;
    public final ItemStack[] field_77574_d;
    private final ItemStack field_77575_e;

    public ShapedRecipes(int width, int height, ItemStack[] items, ItemStack output) {
        field_77576_b = width; field_77577_c = height; field_77574_d = items; field_77575_e = output;
    }

    public ItemStack func_77571_b() { return field_77575_e; }
    public ItemStack func_77572_b(InventoryCrafting grid) { return field_77575_e.func_77946_l(); }
    public int func_77570_a() { return field_77576_b * field_77577_c; }

    /** The pattern fits the 3x3 grid at some offset, as drawn or mirrored. */
    public boolean func_77569_a(InventoryCrafting grid, World world) {
        for (int x = 0; x <= 3 - field_77576_b; x++)
            for (int y = 0; y <= 3 - field_77577_c; y++)
                if (matchesAt(grid, x, y, true) || matchesAt(grid, x, y, false)) return true;
        return false;
    }

    private boolean matchesAt(InventoryCrafting grid, int ox, int oy, boolean mirror) {
        for (int i = 0; i < 3; i++)
            for (int j = 0; j < 3; j++) {
                int k = i - ox, l = j - oy;
                ItemStack want = null;
                if (k >= 0 && l >= 0 && k < field_77576_b && l < field_77577_c)
                    want = field_77574_d[(mirror ? field_77576_b - k - 1 : k) + l * field_77576_b];
                ItemStack have = grid.func_70463_b(i, j);
                if (have == null && want == null) continue;
                if (have == null || want == null || have.func_77973_b() != want.func_77973_b()) return false;
                if (want.func_77960_j() != 32767 && want.func_77960_j() != have.func_77960_j()) return false;
            }
        return true;
    }
}
