/*
 * Three tests each build a new game folder holding the remod test mod and run one static scenario
 * inside the launcher's class loader through OldMods.run. The rendering scenario places mod block
 * 210 in the client world, drives the chunk render events pass by pass, then renders block and
 * item stacks and checks the ordered OldMods.log entries the mod writes. The entities scenario
 * spawns a bridged mod entity by populating a chunk on the server side, ticks it, saves and
 * reloads it through NBT and renders it. The tile entity scenario places the block on the server,
 * ticks it, saves, reloads and renders its tile entity.
 */
package net.cytevex.intermediary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import cpw.mods.fml.client.registry.ClientRegistry;
import cpw.mods.fml.client.registry.RenderingRegistry;
import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.relauncher.Side;

import intermediary.minecraft.src.Block2;
import intermediary.minecraft.src.Item2;
import intermediary.minecraft.src.aaw;

import java.io.File;
import java.util.Arrays;
import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.client.main.Main;
import net.minecraft.client.renderer.RenderBlocks;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.WorldRenderer;
import net.minecraft.client.renderer.entity.RenderItem;
import net.minecraft.client.renderer.texture.TextureUtil;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.DamageSource;
import net.minecraft.world.World;
import net.minecraftforge.client.event.RenderWorldEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.terraingen.PopulateChunkEvent;

import org.junit.Test;

/** Mod blocks and items render through the mod's code; mod entities and tile entities live, save, load and render as bridges. */
public class RenderEntityTest {

	@Test
	public void blocksAndItemsRenderThroughTheMod() throws Throwable {
		// OldMods.game creates a new temporary folder on each call, so every scenario boots with
		// its own freshly compiled copy of the mod.
		OldMods.run(RenderEntityTest.class, "rendering", OldMods.game("remod"));
	}

	@Test
	public void entitiesRunSaveLoadAndRender() throws Throwable {
		OldMods.run(RenderEntityTest.class, "entities", OldMods.game("remod"));
	}

	@Test
	public void tileEntitiesSaveLoadAndRender() throws Throwable {
		OldMods.run(RenderEntityTest.class, "tileEntities", OldMods.game("remod"));
	}

	public static void rendering(File game) throws Exception {
		Main.start(game);
		Minecraft mc = Minecraft.func_71410_x();
		World world = mc.field_71441_e;
		Block block = (Block) IntermediaryCore.blockMap.get(Block2.blocksList[210]);
		world.func_147449_b(1, 2, 3, block);
		RenderBlocks renderBlocks = new RenderBlocks(world);
		// The section starts at 0,0,0, so it covers the block placed at 1,2,3.
		WorldRenderer section = new WorldRenderer(world, 0, 0, 0);
		// the chunk pass: the block is only queued while the section compiles, and drawn by the mod after its pass
		for (int pass = 0; pass < 2; pass++) {
			// Pre comes before the tessellator starts and Post after it draws, as in a section
			// compile, and the size check sits between them: before the Post of pass 0 the log is
			// empty, before the Post of pass 1 it holds one entry, so the mod's single world draw
			// happens at the Post of pass 0 and the Post of pass 1 adds nothing.
			MinecraftForge.EVENT_BUS.post(new RenderWorldEvent.Pre(section, renderBlocks, pass));
			Tessellator.field_78398_a.func_78382_b();
			// Only a pass the block accepts renders it, and there func_147805_b must report true
			// even though the mod draws nothing yet.
			if (block.canRenderInPass(pass)) assertTrue(renderBlocks.func_147805_b(block, 1, 2, 3));
			Tessellator.field_78398_a.func_78381_a();
			assertEquals(pass, OldMods.log.size());
			MinecraftForge.EVENT_BUS.post(new RenderWorldEvent.Post(section, renderBlocks, pass));
		}
		// The id returned for terrain.png must map to the shared classic atlas, and the mod logs
		// the texture bound while it draws, so the same id ends the world and inventory log
		// entries.
		int terrain = new aaw().b("terrain.png");
		assertSame(IntermediaryCore.classicBlockAtlas, TextureUtil.getTextureImage(terrain));
		// Inventory rendering with metadata 5 reaches the mod and logs "inv 5 true" with the
		// terrain id.
		new RenderBlocks().func_147800_a(block, 5, 1.0F);
		Item item = (Item) IntermediaryCore.itemMap.get(Item2.itemList[3356]);
		new RenderItem().func_82406_b(mc.field_71466_p, mc.func_110434_K(), new ItemStack(item), 0, 0);
		// a block's item with a renderer is drawn by it too
		new RenderItem().func_82406_b(mc.field_71466_p, mc.func_110434_K(), new ItemStack((Block) IntermediaryCore.blockMap.get(Block2.blocksList[211])), 0, 0);
		// a block whose model has no inventory rendering is drawn flat
		int drawn = Tessellator.field_78398_a.drawnVertexCount;
		new RenderItem().func_82406_b(mc.field_71466_p, mc.func_110434_K(), new ItemStack((Block) IntermediaryCore.blockMap.get(Block2.blocksList[212])), 0, 0);
		assertEquals(4, Tessellator.field_78398_a.drawnVertexCount - drawn);
		// The entries follow the call order: the world draw from the Post event, the inventory
		// block, then the two item renders.
		assertEquals(Arrays.asList("world 1,2,3 true " + terrain, "inv 5 true " + terrain, "item INVENTORY 3356 vl", "item INVENTORY 211 vl"), OldMods.log);
	}

	public static void entities(File game) throws Exception {
		Main.start(game);
		// The side is server only while the chunk populates, so the mod spawns its entity on the
		// server; it is set back to client before anything else runs.
		FMLCommonHandler.instance().setEffectiveSide(Side.SERVER);
		MinecraftForge.EVENT_BUS.post(new PopulateChunkEvent.Post(null, Main.serverWorld, new Random(1), 2, 0, false));
		FMLCommonHandler.instance().setEffectiveSide(Side.CLIENT);
		EntityBridge bridge = null;
		// The last EntityBridge in the server's entity list is taken; bridge stays null if none
		// was spawned.
		for (Object e : Main.serverWorld.field_72996_f) if (e instanceof EntityBridge) bridge = (EntityBridge) e;
		assertEquals("EntityRe", bridge.bridgedEntity.getClass().getName());
		Main.tick();
		Main.tick();
		// Two ticks give age 2, so the mod entity is ticked once per Main.tick.
		assertEquals(2, age(bridge));
		assertEquals(33.5, bridge.field_70165_t, 0); // spawned at 32.5; the native entity takes the mod's moves a tick later

		NBTTagCompound tag = new NBTTagCompound();
		// The save writes the mod class name under im_class along with the mod's own data, which
		// the new bridge reads back with its age and position.
		bridge.func_70014_b(tag);
		assertEquals("EntityRe", tag.func_74779_i("im_class"));
		EntityBridge loaded = new EntityBridge(Main.serverWorld);
		loaded.func_70037_a(tag);
		assertEquals(2, age(loaded));
		assertEquals(bridge.bridgedEntity.posX, loaded.bridgedEntity.posX, 0);
		// back in the world, the rebuilt entity is the mod's to old code, and its moves reach the native entity
		Main.serverWorld.func_72838_d(loaded);
		assertSame(loaded.bridgedEntity, BridgeUtil.bridgeEntityIn(loaded));
		Main.tick();
		assertEquals(3, age(loaded));
		// The mod moves 1 per tick and the native copy follows one tick later, so it sits exactly
		// 1 behind, as 32.5 became 33.5 after two ticks.
		assertEquals(loaded.bridgedEntity.posX - 1, loaded.field_70165_t, 0);

		((net.minecraft.client.renderer.entity.Render) RenderingRegistry.entityRenderers.get(EntityBridge.class)).func_76986_a(loaded, 1.5, 0, 0, 0, 0);
		assertEquals(Arrays.asList("entity 3 1.5"), OldMods.log);

		// an entity whose mod class is gone loads empty, and lives on the client with its data pending, and takes damage
		tag.func_74778_a("im_class", "EntityGone");
		EntityBridge orphan = new EntityBridge(Main.serverWorld);
		orphan.func_70037_a(tag);
		assertNull(orphan.bridgedEntity);
		// Indices 20 and 21 of func_70096_w() are filled by hand as a client would receive them;
		// the stack count 2 must still be there after an update and damage with no mod entity.
		orphan.func_70096_w().func_75692_b(20, "EntityGone");
		orphan.func_70096_w().func_75692_b(21, new ItemStack(Items.field_151034_e, 2));
		orphan.func_70071_h_();
		orphan.func_70097_a(new DamageSource("generic"), 2);
		assertEquals(2, orphan.func_70096_w().func_82710_f(21).field_77994_a);
	}

	/**
	 * Reads the mod object's public short field age by reflection; this throws when bridgedEntity
	 * is null.
	 */
	static short age(EntityBridge e) throws Exception {
		return e.bridgedEntity.getClass().getField("age").getShort(e.bridgedEntity);
	}

	public static void tileEntities(File game) throws Exception {
		Main.start(game);
		// Placing block 210 on the server creates a TileEntityBridge wrapping the mod's TileRe.
		Main.serverWorld.func_147449_b(4, 5, 6, (Block) IntermediaryCore.blockMap.get(Block2.blocksList[210]));
		TileEntityBridge te = (TileEntityBridge) Main.serverWorld.func_147438_o(4, 5, 6);
		assertEquals("TileRe", te.bridgedTE.getClass().getName());
		Main.tick();
		Main.tick();

		NBTTagCompound tag = new NBTTagCompound();
		te.func_145841_b(tag);
		// im_data holds the mod tile entity's own save, whose id is reTile.
		assertEquals("reTile", tag.func_74775_l("im_data").func_74779_i("id"));
		TileEntityBridge loaded = new TileEntityBridge();
		loaded.func_145839_a(tag);
		// The logged 2 is the tick count from the two ticks above, so it survived the save and the
		// load into a new bridge.
		ClientRegistry.specialRenderers.get(TileEntityBridge.class).func_147500_a(loaded, 1.5, 0, 0, 0);
		assertEquals(Arrays.asList("tile 2 1.5"), OldMods.log);
	}
}
