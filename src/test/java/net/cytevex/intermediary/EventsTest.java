/*
 * Each test runs a named static scenario through OldMods.run on a game prepared once for the "ev"
 * mods. A scenario starts the game, posts Forge or FML events or ticks the game, then checks what
 * the mods' hooks recorded through saw. It also checks effects on worlds, inventories, atlases and
 * BridgeUtil's maps. seen is shared static state: scenarios clear it before the step they check.
 * load does not clear it, because it checks the calls made during Main.start itself.
 */
package net.cytevex.intermediary;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.gameevent.PlayerEvent;
import cpw.mods.fml.common.gameevent.TickEvent;
import cpw.mods.fml.relauncher.Side;

import intermediary.fml.common.TickType;
import intermediary.minecraft.src.EntityPlayer2;
import intermediary.minecraft.src.ItemStack2;
import intermediary.minecraft.src.ModLoader;
import intermediary.minecraft.src.World2;
import intermediary.minecraft.src.pl;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;
import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.main.Main;
import net.minecraft.client.renderer.RenderGlobal;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.ItemStack;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.util.Vec3;
import net.minecraft.world.WorldServer;
import net.minecraftforge.client.event.DrawBlockHighlightEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.terraingen.PopulateChunkEvent;
import net.minecraftforge.event.world.WorldEvent;

import org.junit.Test;

/** The game's events reach the old mods (oldmods/ev) through the handlers IntermediaryCore registers. */
public class EventsTest {
	/** What the test mods' hooks were called with. */
	public static final List<List<Object>> seen = new ArrayList<List<Object>>();
	/**
	 * Cached so that OldMods.game("ev") runs only once for all tests of this class in this JVM.
	 */
	static File game;

	/**
	 * Each call appends one list of its arguments. A hook's call can then be compared with
	 * asList(...) equality.
	 */
	public static void saw(Object... what) {
		seen.add(asList(what));
	}

	/**
	 * The first run builds and caches the game directory; every later test reuses it.
	 */
	static void run(String scenario) throws Throwable {
		if (game == null) game = OldMods.game("ev");
		OldMods.run(EventsTest.class, scenario, game);
	}

	@Test public void populateChunk() throws Throwable { run("populate"); }
	@Test public void worldLoad() throws Throwable { run("load"); }
	@Test public void clientTick() throws Throwable { run("clientTicks"); }
	@Test public void worldTick() throws Throwable { run("worldTicks"); }
	@Test public void itemCrafted() throws Throwable { run("crafted"); }
	@Test public void blockHighlight() throws Throwable { run("highlight"); }

	public static void populate(File game) throws Exception {
		Main.start(game);
		seen.clear();
		// Block id 7 goes at y 32 and 33 of column (19, 37) before the event. The last loop of
		// this method reads y 32 back through the bridged world.
		for (int y = 32; y <= 33; y++) Main.serverWorld.func_147449_b(19, y, 37, Block.func_149729_e(7));
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		// System.out is captured so the logged exception text can be checked. The finally restores
		// it even if post throws.
		System.setOut(new PrintStream(printed, true));
		try {
			// Chunk (1, 2) with Random seed 1 produces the "gen" record with block coordinates 16
			// and 32, the chunk numbers times 16.
			MinecraftForge.EVENT_BUS.post(new PopulateChunkEvent.Post(null, Main.serverWorld, new Random(1), 1, 2, false));
		} finally {
			System.setOut(out);
		}
		// mod_EvBoom threw and was logged; mod_Ev still ran
		assertTrue(printed.toString(), printed.toString().contains("Exception generating chunk 1 2"));
		assertEquals(2, seen.size());
		assertTrue(seen.contains(asList("boom")));
		// The two records arrive in either order. The one of size 1 is "boom", so if index 0 has
		// size 1, gen is index 1.
		List<Object> gen = seen.get(seen.get(0).size() == 1 ? 1 : 0);
		World2 world = BridgeUtil.bridgeWorld(Main.serverWorld);
		assertEquals(asList("gen", world, 16, 32), gen.subList(0, 4));
		int hidden = (Integer) gen.get(4);
		// The hidden count must fall strictly between 150 and 200.
		assertTrue("bedrock at y=32 hidden " + hidden + " times in 200", hidden > 150 && hidden < 200);
		assertEquals(7, gen.get(5));
		assertSame(Blocks.field_150348_b, Main.serverWorld.func_147439_a(16, 40, 32));
		// outside world generation bedrock is never hidden
		for (int n = 0; n < 50; n++) assertEquals(7, world.getBlockId(19, 32, 37));
	}

	public static void load(File game) throws Exception {
		Main.start(game);
		World2 world = BridgeUtil.bridgeWorld(Main.serverWorld);
		// Expects exactly the two records Main.start produced: the WORLDLOAD tick and then "load".
		// Both carry the bridged world, which compares equal to this later bridgeWorld result.
		assertEquals(asList(asList(EnumSet.of(TickType.WORLDLOAD), world), asList("load", world)), seen);
	}

	static void postClientTick() {
		// Posts one event per Phase value, so a single call covers both START and END of a client
		// tick.
		for (TickEvent.Phase phase : TickEvent.Phase.values()) FMLCommonHandler.instance().bus().post(new TickEvent.ClientTickEvent(phase));
	}

	static int animationPixel() {
		// Reads row 0 at three sixteenths of the atlas width, the left column of slot 3. For a
		// 256-wide atlas that is x = 48.
		return IntermediaryCore.classicBlockAtlas.getRGB(3 * IntermediaryCore.classicBlockAtlas.getWidth() / 16, 0);
	}

	public static void clientTicks(File game) throws Exception {
		Main.start(game);
		Minecraft mc = Minecraft.func_71410_x();
		seen.clear();
		postClientTick();
		postClientTick();
		List<Object> worldTick = asList(EnumSet.of(TickType.WORLD), BridgeUtil.bridgeWorld(mc.field_71441_e));
		// Each client tick records a WORLD tick and then an inGame hook. The hook's first number
		// goes from 1 to 2 across the two ticks while the second stays 1.
		assertEquals(asList(worldTick, asList("inGame", 1, 1), worldTick, asList("inGame", 2, 1)), seen);
		// the animation drew frame 1 when added, then one frame a tick into its atlas slot
		assertEquals(0x03030303, animationPixel());

		// Switches off the first registered in-game hook. The next tick records only the world
		// tick.
		ModLoader.setInGameHook(ModLoader.inGameHooks.keySet().iterator().next(), false, false);
		seen.clear();
		postClientTick();
		assertEquals(asList(worldTick), seen);

		// With a screen open, the tick records nothing, yet the animation still advances from
		// frame 3 to frame 4.
		mc.field_71462_r = new GuiScreen(); // pauses the game
		seen.clear();
		postClientTick();
		assertEquals(0, seen.size());
		assertEquals(0x04040404, animationPixel());

		// The player sync list is checked non-empty first, so the final assertion shows the tick
		// with no player emptied it along with the entity and world maps.
		assertFalse(BridgeUtil.inventoryPlayerSyncs.isEmpty());
		mc.field_71439_g = null;
		postClientTick();
		assertTrue(BridgeUtil.entityInMap.isEmpty() && BridgeUtil.worldMaps.isEmpty() && BridgeUtil.inventoryPlayerSyncs.isEmpty());
	}

	public static void worldTicks(File game) throws Exception {
		Main.start(game);
		EntityItem item = new EntityItem(Main.serverWorld, 1, 2, 3);
		// Values set on the old item (yaw, age) and on the native item (pickup delay, motion)
		// appear on the other side after Main.tick. This shows a tick copies fields both ways.
		intermediary.minecraft.src.EntityItem oldItem = (intermediary.minecraft.src.EntityItem) BridgeUtil.bridgeEntityIn(item);
		oldItem.rotationYaw = 90;
		oldItem.age = 50;
		item.field_145804_b = 9;
		item.func_70016_h(0, 0.5, 0);
		EntityPlayer2 player = (EntityPlayer2) BridgeUtil.bridgeEntityPlayer(Main.serverPlayer);
		player.isSwinging = true;
		player.posX = 11;
		// The old inventory gets id 260 × 2 in slot 0 and the native one gets 3 apples in slot 1.
		// After the tick each side holds the other's stack.
		player.inventory.a(0, new ItemStack2(260, 2, 0));
		Main.serverPlayer.field_71071_by.func_70299_a(1, new ItemStack(Items.field_151034_e, 3));
		seen.clear();
		Main.tick();

		assertEquals(90, item.field_70177_z, 0);
		assertEquals(50, item.field_70292_b);
		assertEquals(9, oldItem.pickupDelay);
		assertEquals(0.5, oldItem.motionY, 0);
		assertTrue(Main.serverPlayer.field_82175_bq);
		assertEquals(11, Main.serverPlayer.field_70165_t, 0);
		// the mod's client and server in-game hooks pushed each player up
		assertEquals(0.42, Minecraft.func_71410_x().field_71439_g.field_70181_x, 0);
		assertEquals(0.42, Main.serverPlayer.field_70181_x, 0);
		assertEquals(2, Main.serverPlayer.field_71071_by.func_70301_a(0).field_77994_a);
		assertEquals(3, player.inventory.k_(1).a);
		// the client tick, then the server world's with its own copy of the mod's static fields
		Object clientWorld = BridgeUtil.bridgeWorld(Minecraft.func_71410_x().field_71441_e), serverWorld = BridgeUtil.bridgeWorld(Main.serverWorld);
		// Records appear in this order: the client world's tick and hook, then the server world's.
		assertEquals(asList(asList(EnumSet.of(TickType.WORLD), clientWorld), asList("inGame", 1, 1), asList(EnumSet.of(TickType.WORLD), serverWorld), asList("inGame", 1, 1)), seen);
		// what the mod's world-load handler set between ticks is what each side's next in-game hook reads
		MinecraftForge.EVENT_BUS.post(new WorldEvent.Load(Main.serverWorld));
		seen.clear();
		Main.tick();
		// Only the odd indexes are inGame records. Both sides read 2, 2 after the world-load
		// handler ran.
		assertEquals(asList(asList("inGame", 2, 2), asList("inGame", 2, 2)), asList(seen.get(1), seen.get(3)));

		// only a WorldServerMulti's tick runs the hooks
		seen.clear();
		// A plain WorldServer built here gets no records.
		FMLCommonHandler.instance().bus().post(new TickEvent.WorldTickEvent(Side.SERVER, TickEvent.Phase.START, new WorldServer(null, 0, 1L)));
		assertEquals(0, seen.size());
	}

	public static void crafted(File game) throws Exception {
		Main.start(game);
		seen.clear();
		InventoryCrafting grid = new InventoryCrafting(null, 3, 3);
		grid.func_70299_a(0, new ItemStack(Items.field_151034_e, 3));
		grid.func_70299_a(1, new ItemStack(Items.field_151034_e, 1));
		// The grid holds 3 apples and 1 apple. The event shrinks each stack by one, leaving 2, and
		// the stack that reaches zero becomes null.
		FMLCommonHandler.instance().bus().post(new PlayerEvent.ItemCraftedEvent(Main.serverPlayer, new ItemStack(Items.field_151061_bv, 2), grid));
		assertEquals(asList(asList("crafted", BridgeUtil.bridgeEntityPlayer(Main.serverPlayer), 381, 2, 3)), seen);
		assertEquals(2, grid.func_70301_a(0).field_77994_a);
		assertNull(grid.func_70301_a(1));
	}

	public static void highlight(File game) throws Exception {
		Main.start(game);
		seen.clear();
		RenderGlobal context = new RenderGlobal();
		Vec3 hit = Vec3.func_72443_a(1, 2, 3);
		// miss is built with the extra false argument. Only target produces a record.
		MovingObjectPosition target = new MovingObjectPosition(1, 2, 3, 1, hit), miss = new MovingObjectPosition(1, 2, 3, 1, hit, false);
		net.minecraft.entity.player.EntityPlayer player = Minecraft.func_71410_x().field_71439_g;
		MinecraftForge.EVENT_BUS.post(new DrawBlockHighlightEvent(context, player, target, 0, new ItemStack(Items.field_151034_e), 0.5F));
		MinecraftForge.EVENT_BUS.post(new DrawBlockHighlightEvent(context, player, miss, 0, null, 0.5F));
		assertEquals(1, seen.size());
		List<Object> s = seen.get(0);
		assertSame(context, ((RenderGlobalBridge) s.get(1)).bridgedRenderGlobal);
		assertSame(target, ((pl) s.get(3)).bridgedMOP);
		assertEquals(asList(BridgeUtil.bridgeEntityPlayer(player), 260, 0.5F), asList(s.get(2), s.get(4), s.get(5)));
	}
}
