// Stand-in for the host (Minecraft 1.7.10): only what this project uses.
package net.minecraft.item.crafting;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class ShapelessRecipes implements IRecipe {
    private final ItemStack field_77580_a;
    public final List<ItemStack> field_77579_b;

    public ShapelessRecipes(ItemStack output, List<ItemStack> items) { field_77580_a = output; field_77579_b = items; }

    public ItemStack func_77571_b() { return field_77580_a; }
    public ItemStack func_77572_b(InventoryCrafting grid) { return field_77580_a.func_77946_l(); }
    public int func_77570_a() { return field_77579_b.size(); }

    /** Every filled cell takes one wanted ingredient, and none is left over. */
    public boolean func_77569_a(InventoryCrafting grid, World world) {
        List<ItemStack> left = new ArrayList<ItemStack>(field_77579_b);
        for (int i = 0; i < grid.func_70302_i_(); i++) {
            ItemStack have = grid.func_70301_a(i);
            if (have == null) continue;
            boolean found = false;
            for (Iterator<ItemStack> it = left.iterator(); it.hasNext();) {
                ItemStack want = it.next();
                if (have.func_77973_b() == want.func_77973_b() && (want.func_77960_j() == 32767 || want.func_77960_j() == have.func_77960_j())) {
                    it.remove();
                    found = true;
                    break;
                }
            }
            if (!found) return false;
        }
        return left.isEmpty();
    }
}
