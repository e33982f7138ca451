// Stand-in for the host (Minecraft 1.7.10 / Forge / FML / LWJGL / LaunchWrapper): only what this project uses.
package cpw.mods.fml.common.registry;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.CraftingManager;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.tileentity.TileEntity;

/**
 * Ids: a block takes the first free id above the highest block id in use (below 4096), and its item block
 * the same id; a plain item takes the lowest free id from 4096 up.
 */
public class GameRegistry {
    public static final int MAX_BLOCK_ID = 4095, MIN_ITEM_ID = 4096, MAX_ITEM_ID = 31999;
    public static final Map<Class<? extends TileEntity>, String> tileEntities = new HashMap<Class<? extends TileEntity>, String>();

    private static boolean blockIdFree(int id) {
        return Block.blockRegistry.func_148754_a(id) == null && Item.itemRegistry.func_148754_a(id) == null;
    }

    public static void registerItem(Item item, String name) {
        for (int id = MIN_ITEM_ID; id <= MAX_ITEM_ID; id++) {
            if (Item.itemRegistry.func_148754_a(id) != null) continue;
            Item.itemRegistry.func_148756_a(id, name, item);
            return;
        }
        throw new IllegalStateException("No free item id for " + name);
    }

    public static Block registerBlock(Block block, String name) {
        return registerBlock(block, ItemBlock.class, name);
    }

    /** Registers the block and an item block made through the item class's (Block) constructor, both under one id. */
    public static Block registerBlock(Block block, Class<? extends ItemBlock> itemclass, String name) {
        ItemBlock item;
        try { item = itemclass.getConstructor(Block.class).newInstance(block); }
        catch (Exception e) { throw new RuntimeException("Cannot create " + itemclass.getName() + " for block " + name, e); }
        int first = 1;
        for (Object b : Block.blockRegistry) first = Math.max(first, Block.blockRegistry.func_148757_b(b) + 1);
        for (int id = first; id <= MAX_BLOCK_ID; id++) {
            if (!blockIdFree(id)) continue;
            Block.blockRegistry.func_148756_a(id, name, block);
            Item.itemRegistry.func_148756_a(id, name, item);
            return block;
        }
        throw new IllegalStateException("No free block id for " + name);
    }

    public static void registerTileEntity(Class<? extends TileEntity> tileEntityClass, String id) {
        tileEntities.put(tileEntityClass, id);
    }

    public static IRecipe addRecipe(ItemStack output, Object... params) {
        return CraftingManager.func_77594_a().func_92103_a(output, params);
    }

    public static void addShapelessRecipe(ItemStack output, Object... params) {
        CraftingManager.func_77594_a().func_77596_b(output, params);
    }
}
