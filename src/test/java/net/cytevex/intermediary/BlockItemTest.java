package net.cytevex.intermediary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import cpw.mods.fml.common.registry.GameRegistry;

import intermediary.minecraft.src.Block2;
import intermediary.minecraft.src.Item2;
import intermediary.minecraft.src.ItemStack2;
import intermediary.minecraft.src.TileEntityIInventory;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.client.main.Main;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.tileentity.TileEntityChest;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.IIcon;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.util.Vec3;
import net.minecraft.world.World;

import org.junit.Test;

/** Mod bk's blocks and items, bridged natively, answer and act through the mod's code as the game calls them. */
public class BlockItemTest {
	static File game;

	static void run(String scenario) throws Throwable {
		if (game == null) game = OldMods.game("bk");
		OldMods.run(BlockItemTest.class, scenario, game);
	}

	@Test public void blockAnswersFromTheModsBlock() throws Throwable { run("answers"); }
	@Test public void placingUsingAndTicking() throws Throwable { run("placing"); }
	@Test public void harvestingAndBreaking() throws Throwable { run("breaking"); }
	@Test public void itemFollowsTheModsItem() throws Throwable { run("item"); }
	@Test public void oldWorldCallsReachTheWorld() throws Throwable { run("oldWorld"); }

	static BlockBridge block(int id) { return (BlockBridge) IntermediaryCore.blockMap.get(Block2.blocksList[id]); }
	static int icon(IIcon i) { return ((IconBridge) i).index; }
	static EntityPlayer player(double x) { Main.serverPlayer.field_70165_t = x; return Main.serverPlayer; }

	public static void answers(File game) throws Exception {
		Main.start(game);
		World w = Main.serverWorld;
		BlockBridge box = block(210), plain = block(211);
		w.func_147465_d(0, 64, 0, box, 2, 3);
		// classic atlas indexes: 16 + side + 16 * metadata, also from the metadata in the world
		assertEquals(16 + 3 + 32, icon(box.func_149691_a(3, 2)));
		IIcon top = box.func_149673_e(w, 0, 64, 0, 1);
		assertEquals(49, icon(top));
		assertEquals(1 / 16F, top.func_94209_e(), 0); assertEquals(3 / 16F, top.func_94206_g(), 0);
		// bounds for the item and from the metadata; collision box and ray trace follow the mod's height
		Field maxY = Block.class.getDeclaredField("field_149756_F");
		maxY.setAccessible(true);
		box.func_149683_g();
		assertEquals(0.5, maxY.getDouble(box), 0);
		box.func_149719_a(w, 0, 64, 0);
		assertEquals(0.375, maxY.getDouble(box), 0);
		List boxes = w.func_72945_a(null, AxisAlignedBB.func_72330_a(-1, 63.9, -1, 2, 66, 2));
		assertEquals(1, boxes.size());
		assertEquals(64.375, ((AxisAlignedBB) boxes.get(0)).field_72337_e, 0);
		MovingObjectPosition hit = w.func_147447_a(Vec3.func_72443_a(0.5, 70, 0.5), Vec3.func_72443_a(0.5, 60, 0.5), false, false, false);
		assertEquals(Arrays.asList(0, 64, 0, 1), Arrays.asList(hit.field_72311_b, hit.field_72312_c, hit.field_72309_d, hit.field_72310_e));
		assertEquals(64.375, hit.field_72307_f.field_72448_b, 1e-9);
		// the reed is selected by its bounds and has no collision box
		AxisAlignedBB selected = block(212).func_149633_g(w, 3, 64, 0);
		assertEquals(Arrays.asList(3.25, 64.75), Arrays.asList(selected.field_72340_a, selected.field_72337_e));
		assertNull(block(212).func_149668_a(w, 3, 64, 0));
		// opacity and normal cube: the box is neither but gives power, the plain block is a normal cube that gives no power
		assertFalse(box.func_149662_c() || box.func_149686_d() || box.func_149721_r() || plain.func_149744_f());
		assertTrue(plain.func_149662_c() && plain.func_149721_r() && box.func_149744_f());
		// hardness 1 + metadata, light 11; a light set natively is the light, not the opacity
		assertEquals(3F, box.func_149712_f(w, 0, 64, 0), 0);
		assertEquals(11, box.func_149750_m());
		assertEquals(0, plain.func_149750_m());
		plain.func_149715_a(0.5F);
		assertEquals(7, plain.func_149750_m());
		assertEquals(0, Block2.lightOpacity[211]);
		// the box keeps the mod's tile entity in a TileEntityBridge; the plain block has none
		TileEntity te = w.func_147438_o(0, 64, 0);
		assertEquals("TileBox", ((TileEntityBridge) te).bridgedTE.getClass().getName());
		w.func_147449_b(0, 65, 0, plain);
		assertNull(w.func_147438_o(0, 65, 0));
	}

	public static void placing(File game) throws Exception {
		Main.start(game);
		World w = Main.serverWorld;
		EntityPlayer p = player(7.5);
		BlockBridge box = block(210);
		Item boxItem = Item.func_150898_a(box);
		w.func_147449_b(0, 63, 0, Blocks.field_150348_b);
		assertFalse(box.func_149742_c(w, 0, 120, 0));
		assertTrue(box.func_149742_c(w, 0, 64, 0));
		// the mod's item block places only on top; onBlockPlaced leaves side + 2; the stack shrinks
		ItemStack stack = new ItemStack(boxItem, 2);
		OldMods.log.clear();
		assertFalse(boxItem.func_77648_a(stack, p, w, 0, 63, 0, 0, 0.5F, 0, 0.5F));
		assertTrue(boxItem.func_77648_a(stack, p, w, 0, 63, 0, 1, 0.5F, 1, 0.5F));
		assertSame(box, w.func_147439_a(0, 64, 0));
		assertEquals(3, w.func_72805_g(0, 64, 0));
		assertEquals(1, stack.field_77994_a);
		// the native hooks: onBlockPlaced gives the metadata the mod set, then placedBy and activated see the player
		assertEquals(6, box.func_149660_a(w, 0, 64, 0, 4, 0, 0, 0, 0));
		// a block that sets none keeps the item's metadata
		assertEquals(5, block(211).func_149660_a(w, 2, 64, 0, 1, 0, 0, 0, 5));
		box.func_149689_a(w, 0, 64, 0, p, stack);
		assertTrue(box.func_149727_a(w, 0, 64, 0, p, 1, 0, 0, 0));
		assertEquals(Arrays.asList("use box on side 0 by 7.5", "use box on side 1 by 7.5", "placedBy by 7.5", "placedBy by 0.0",
				"activated meta 6 by 7.5 clicks 1"), OldMods.log);
		// neighbours removed are reported by their old ids: cobblestone 4, another box 210
		w.func_147449_b(1, 64, 0, Blocks.field_150347_e);
		w.func_147449_b(0, 64, 1, box);
		OldMods.log.clear();
		w.func_147449_b(1, 64, 0, Blocks.field_150350_a);
		w.func_147449_b(0, 64, 1, Blocks.field_150350_a);
		// ticks get the caller's random
		box.func_149674_a(w, 0, 64, 0, new Random(3));
		assertEquals(new Random(3).nextInt(8), w.func_72805_g(0, 64, 0));
		box.func_149734_b(w, 0, 64, 0, new Random(4));
		assertEquals(Arrays.asList("neighbor 4", "removed meta 0", "neighbor 210", "display " + new Random(4).nextInt(100)), OldMods.log);
	}

	public static void breaking(File game) throws Exception {
		Main.start(game);
		World w = Main.serverWorld;
		BlockBridge box = block(210);
		Item wand = IntermediaryCore.itemMap.get(Item2.itemList[3256]);
		w.func_147465_d(0, 64, 0, box, 2, 3);
		// drops: metadata + 1 wands of damage 2 * metadata, as native stacks
		List<ItemStack> drops = box.getDrops(w, 0, 64, 0, 2, 0);
		assertEquals(3, drops.size());
		assertSame(wand, drops.get(2).func_77973_b());
		assertEquals(4, drops.get(2).func_77960_j());
		assertEquals(4, box.func_149692_a(2));
		assertEquals(6, box.quantityDropped(5, 0, new Random()));
		// harvesting goes through the mod, whose default harvest spawns the drops; breaking sees the old metadata
		OldMods.log.clear();
		box.func_149636_a(w, player(2.5), 0, 64, 0, 2);
		int wands = 0;
		for (Object e : w.field_72996_f) if (e instanceof EntityItem && ((EntityItem) e).func_92059_d().func_77973_b() == wand) wands++;
		assertEquals(3, wands);
		w.func_147449_b(0, 64, 0, Blocks.field_150350_a);
		assertEquals(Arrays.asList("harvest by 2.5", "removed meta 2"), OldMods.log);
		assertNull(w.func_147438_o(0, 64, 0));
	}

	public static void item(File game) throws Exception {
		Main.start(game);
		World w = Main.serverWorld;
		Item wand = IntermediaryCore.itemMap.get(Item2.itemList[3256]);
		ItemStack stack = new ItemStack(wand, 2, 1);
		assertEquals(40, wand.func_77612_l());
		assertTrue(wand.func_77614_k());
		assertEquals("Blue Wand", wand.func_77653_i(stack));
		assertEquals(65, icon(wand.func_77617_a(1)));
		assertEquals(66, icon(wand.func_77618_c(2, 0)));
		// the item block's icon is the box's side 2
		assertEquals(18, icon(Item.func_150898_a(block(210)).func_77617_a(0)));
		// using the wand: the mod's onItemUse with the bridged world and player; the used stack is written back
		w.func_147449_b(0, 64, 0, Blocks.field_150348_b);
		OldMods.log.clear();
		assertTrue(wand.func_77648_a(stack, player(4.5), w, 0, 64, 0, 5, 0, 0, 0));
		assertEquals(5, w.func_72805_g(0, 64, 0));
		assertEquals(1, stack.field_77994_a);
		assertEquals(Arrays.asList("wand by 4.5"), OldMods.log);
		// an old stack changed since it was bridged no longer matches the native stack it came from
		ItemStack2 used = BridgeUtil.bridgeItemStackIn(stack);
		used.a = 3;
		assertFalse(BridgeUtil.doOldAndNewStacksMatch(used, stack));
	}

	public static void oldWorld(File game) throws Exception {
		Main.start(game);
		World w = Main.serverWorld;
		intermediary.minecraft.src.World old = BridgeUtil.bridgeWorld(w);
		// brightness under a roof: the box's light 11 is brighter than an unlit block
		w.func_147449_b(0, 70, 0, Blocks.field_150348_b);
		w.func_147449_b(1, 70, 0, Blocks.field_150348_b);
		w.func_147449_b(0, 64, 0, block(210));
		assertEquals(0.4074F, old.getBrightness(0, 64, 0, 0), 1e-4);
		assertEquals(0F, old.getBrightness(1, 64, 0, 0), 0);
		// neighbours told of a change by id 0 hear of air
		OldMods.log.clear();
		old.notifyNeighborsOfChange(0, 65, 0, 0);
		assertEquals(Arrays.asList("neighbor 0"), OldMods.log);
		// only a flaming explosion sets fire where it cleared
		for (int x = 4; x <= 8; x += 4) for (int y = 63; y <= 65; y++) w.func_147449_b(x, y, 0, Blocks.field_150348_b);
		old.createExplosionWithFlag(null, 4.5, 65.5, 0.5, 1.0F, true);
		old.createExplosion(null, 8.5, 65.5, 0.5, 1.0F);
		assertSame(Blocks.field_150480_ab, w.func_147439_a(4, 64, 0));
		assertSame(Blocks.field_150350_a, w.func_147439_a(8, 64, 0));
		// an old stack of a native item with no old item goes into a native inventory as that item
		Item other = new Item();
		GameRegistry.registerItem(other, "other:thing");
		w.func_147455_a(2, 64, 0, new TileEntityChest());
		((TileEntityIInventory) old.getTileEntity(2, 64, 0)).a(0, new ItemStack2(Item.func_150891_b(other), 3, 0));
		assertSame(other, ((TileEntityChest) w.func_147438_o(2, 64, 0)).func_70301_a(0).func_77973_b());
	}
}
