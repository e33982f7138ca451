// Stand-in for the host (Minecraft 1.7.10): only what this project uses.
package net.minecraft.item.crafting;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class CraftingManager {
    private static final CraftingManager field_77598_a = new CraftingManager();
    private final List field_77597_b = new ArrayList();

    public static CraftingManager func_77594_a() { return field_77598_a; }

    /** getRecipeList: the live list of IRecipe. */
    public List func_77592_b() { return field_77597_b; }

    /** addRecipe (shaped): pattern rows (Strings or one String[]), then character / Item|Block|ItemStack pairs. */
    public ShapedRecipes func_92103_a(ItemStack output, Object... args) {
        String pattern = "";
        int i = 0, width = 0, height = 0;
        if (args[i] instanceof String[]) {
            for (String row : (String[]) args[i++]) { height++; width = row.length(); pattern += row; }
        } else {
            while (args[i] instanceof String) { String row = (String) args[i++]; height++; width = row.length(); pattern += row; }
        }
        Map<Character, ItemStack> keys = new HashMap<Character, ItemStack>();
        for (; i < args.length; i += 2) keys.put((Character) args[i], stackOf(args[i + 1]));
        ItemStack[] items = new ItemStack[width * height];
        for (int n = 0; n < items.length; n++) {
            ItemStack s = keys.get(pattern.charAt(n));
            items[n] = s == null ? null : s.func_77946_l();
        }
        ShapedRecipes recipe = new ShapedRecipes(width, height, items, output);
        field_77597_b.add(recipe);
        return recipe;
    }

    /** addShapelessRecipe: each argument is one Item, Block or ItemStack ingredient. */
    public void func_77596_b(ItemStack output, Object... args) {
        List<ItemStack> items = new ArrayList<ItemStack>();
        for (Object o : args) {
            ItemStack s = stackOf(o);
            if (s == null) throw new RuntimeException("Invalid shapeless recipe!");
            items.add(s);
        }
        field_77597_b.add(new ShapelessRecipes(output, items));
    }

    /** A block ingredient matches any damage (32767). */
    private static ItemStack stackOf(Object o) {
        if (o instanceof ItemStack) return ((ItemStack) o).func_77946_l();
        if (o instanceof Item) return new ItemStack((Item) o);
        if (o instanceof Block) return new ItemStack((Block) o, 1, 32767);
        return null;
    }

    /** findMatchingRecipe: the result of the first recipe matching the grid, or null. */
    public ItemStack func_82787_a(InventoryCrafting grid, World world) {
        for (Object o : field_77597_b) {
            IRecipe recipe = (IRecipe) o;
            if (recipe.func_77569_a(grid, world)) return recipe.func_77572_b(grid);
        }
        return null;
    }
}
