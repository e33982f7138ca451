package net.cytevex.intermediary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import intermediary.minecraft.src.Block2;
import intermediary.minecraft.src.Item2;

import java.io.File;
import java.util.Arrays;

import net.minecraft.block.Block;
import net.minecraft.client.main.Main;
import net.minecraft.init.Blocks;
import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.CraftingManager;

import org.junit.Test;

/** Old mods in the mods folder load in order, and their blocks, items, names and recipes are registered natively. */
public class LoadModsTest {

	@Test
	public void modsLoadAndRegister() throws Throwable {
		OldMods.run(LoadModsTest.class, "loadAndRegister", OldMods.game("alpha", "beta"));
	}

	public static void loadAndRegister(File game) throws Exception {
		Main.start(game);
		// mod_Broken fails to construct; mod_Alpha goes after mod_Beta although its archive sorts first
		assertEquals(Arrays.asList("beta.load", "alpha.load", "beta.modsLoaded", "alpha.modsLoaded", "beta.addRenderer",
				"alpha.addRenderer", "beta.onRegisterAnimations", "alpha.onRegisterAnimations"), OldMods.log);

		Block2 lamp = Block2.blocksList[200], plain = Block2.blocksList[201];
		Item2 gem = Item2.itemList[3256];
		Block lampBlock = (Block) IntermediaryCore.blockMap.get(lamp), plainBlock = (Block) IntermediaryCore.blockMap.get(plain);
		assertSame(lamp, ((BlockBridge) lampBlock).bridgedBlock);
		assertEquals("intermediary_lamp_200", Block.blockRegistry.func_148750_c(lampBlock));
		assertEquals("intermediary_plain_201", Block.blockRegistry.func_148750_c(plainBlock));
		assertTrue(Item.func_150898_a(lampBlock) instanceof BlockBridgeItem);
		assertFalse(Item.func_150898_a(plainBlock) instanceof BlockBridgeItem);
		Item gemItem = (Item) IntermediaryCore.itemMap.get(gem);
		assertSame(gem, ((ItemBridge) gemItem).bridgedItem);
		assertEquals("intermediary_gem_3256", Item.itemRegistry.func_148750_c(gemItem));
		// vanilla 1.2.5 blocks map to the native ones by id
		assertSame(Blocks.field_150348_b, IntermediaryCore.blockMap.get(Block2.blocksList[1]));

		// names from addName and addLocalization
		assertEquals("Lamp", Item.func_150898_a(lampBlock).func_77653_i(new ItemStack(lampBlock)));
		assertEquals("Gem", gemItem.func_77653_i(new ItemStack(gemItem)));

		// the shaped and the shapeless recipe are native; the one naming an item with no native counterpart is not
		assertEquals(2, CraftingManager.func_77594_a().func_77592_b().size());
		ItemStack made = craft(new ItemStack(gemItem), new ItemStack(gemItem), null, new ItemStack(gemItem), new ItemStack(gemItem));
		assertSame(Item.func_150898_a(lampBlock), made.func_77973_b());
		assertEquals(2, made.field_77994_a);
		made = craft(null, new ItemStack(plainBlock), new ItemStack(lampBlock));
		assertSame(gemItem, made.func_77973_b());
		assertEquals(3, made.field_77994_a);
		assertNull(craft(new ItemStack(gemItem)));
	}

	static ItemStack craft(ItemStack... grid) {
		InventoryCrafting inv = new InventoryCrafting(null, 3, 3);
		for (int n = 0; n < grid.length; n++) inv.func_70299_a(n, grid[n]);
		return CraftingManager.func_77594_a().func_82787_a(inv, null);
	}
}
