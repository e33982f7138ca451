/*
 * Each test runs scenarios in child games through OldMods.run. Results are checked through
 * OldMods.log, files written in the game directory, the bound GL texture and the atlases held by
 * IntermediaryCore. configurationIsReadAndSaved launches the game twice on one config file and
 * edits the file between the runs. classicAtlasesFromGameTextures writes PNG textures into the
 * game's assets before launching. The animations test ticks the game and reads pixels from the
 * atlas slots the animations write into.
 */
package net.cytevex.intermediary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import forge.IItemRenderer.ItemRenderType;
import forge.MinecraftForgeClient;

import intermediary.minecraft.src.Item2;
import intermediary.minecraft.src.ItemStack2;
import intermediary.minecraft.src.aaw;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

import javax.imageio.ImageIO;

import net.minecraft.client.main.Main;
import net.minecraft.client.renderer.texture.TextureUtil;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

import org.junit.Test;
import org.lwjgl.opengl.GL11;

/** Old Forge and ModLoader calls: configuration, textures, item renderers, classic atlases, texture animations. */
public class ForgeCallsTest {

	@Test
	public void configurationIsReadAndSaved() throws Throwable {
		// The first run finds no stored values and writes the defaults into fc.cfg.
		File game = OldMods.game("fcconfig"), cfg = new File(game, "Intermediary/config/fc.cfg");
		OldMods.run(ForgeCallsTest.class, "configDefaults", game);
		// stored values replace the defaults next time; a count that is no number gives the default
		String text = new String(Files.readAllBytes(cfg.toPath()), StandardCharsets.UTF_8);
		// Pairs of default line and replacement. Each default must appear in the file before it is
		// swapped. The count becomes "lots", which is not a number, so the second run still logs
		// 7.
		String[] edits = { "B:flag=true", "B:flag=false", "S:name=fox", "S:name=wolf", "I:count=7", "I:count=lots", "I:fcBlock=210", "I:fcBlock=215" };
		for (int n = 0; n < edits.length; n += 2) {
			assertTrue(text, text.contains(edits[n]));
			text = text.replace(edits[n], edits[n + 1]);
		}
		Files.write(cfg.toPath(), text.getBytes(StandardCharsets.UTF_8));
		OldMods.run(ForgeCallsTest.class, "configStored", game);
		text = new String(Files.readAllBytes(cfg.toPath()), StandardCharsets.UTF_8);
		// After the second run the edited name, block id and flag are still in the file.
		assertTrue(text, text.contains("S:name=wolf") && text.contains("I:fcBlock=215") && text.contains("B:flag=false"));
	}

	public static void configDefaults(File game) throws Exception {
		Main.start(game);
		// The log line holds flag, name, count, block id and a fifth value, 9, which is the same
		// on both runs.
		assertEquals(Arrays.asList("true fox 7 210 9"), OldMods.log);
	}

	public static void configStored(File game) throws Exception {
		Main.start(game);
		assertEquals(Arrays.asList("false wolf 7 215 9"), OldMods.log);
	}

	@Test
	public void forgeClientTexturesAndRenderers() throws Throwable {
		OldMods.run(ForgeCallsTest.class, "forgeClient", OldMods.game("fcforge"));
	}

	public static void forgeClient(File game) throws Exception {
		Main.start(game);
		aaw textures = new aaw();
		// "/fctex.png" is the mod's own texture file. "terrain.png" resolves to the classic block
		// atlas, as the next assertion shows.
		int own = textures.b("/fctex.png"), terrain = textures.b("terrain.png");
		assertEquals(Arrays.asList("bound " + own, "unbound " + terrain), OldMods.log);
		assertEquals(0xFFC8285A, TextureUtil.getTextureImage(own).getRGB(3, 3));
		assertSame(IntermediaryCore.classicBlockAtlas, TextureUtil.getTextureImage(terrain));

		Item2 wand = Item2.itemList[3257];
		assertEquals("FcRenderer", wand.itemRenderer.getClass().getName());
		// The old and the native registry hand back the same renderer object. The native one wraps
		// it in an ItemRendererBridge.
		assertSame(wand.itemRenderer, MinecraftForgeClient.getItemRenderer(new ItemStack2(3257, 1, 0), ItemRenderType.ENTITY));
		ItemRendererBridge bridge = (ItemRendererBridge) net.minecraftforge.client.MinecraftForgeClient.getItemRenderer(
				new ItemStack((Item) IntermediaryCore.itemMap.get(wand)), net.minecraftforge.client.IItemRenderer.ItemRenderType.ENTITY);
		assertSame(wand.itemRenderer, bridge.bridgedRenderer);

		// drawn in the inventory, the rod binds its own texture file, the plain item the items atlas
		assertEquals(own, drawnWith(3258));
		// The plain item's binding is compared with the id that "gui/items.png" gets from the same
		// texture object.
		assertEquals(textures.b("gui/items.png"), drawnWith(3259));
	}

	static int drawnWith(int id) {
		ItemStack stack = new ItemStack((Item) IntermediaryCore.itemMap.get(Item2.itemList[id]));
		net.minecraftforge.client.MinecraftForgeClient.getItemRenderer(stack, net.minecraftforge.client.IItemRenderer.ItemRenderType.INVENTORY)
				.renderItem(net.minecraftforge.client.IItemRenderer.ItemRenderType.INVENTORY, stack);
		// Returns whichever texture renderItem left bound.
		return GL11.glGetInteger(GL11.GL_TEXTURE_BINDING_2D);
	}

	@Test
	public void classicAtlasesFromGameTextures() throws Throwable {
		File game = OldMods.game();
		// a 16x32 strip: only its first frame is drawn
		BufferedImage stone = new BufferedImage(16, 32, BufferedImage.TYPE_INT_ARGB), coal = new BufferedImage(16, 16, BufferedImage.TYPE_INT_ARGB);
		// Rows 0–15 get one colour and rows 16–31 another, so any second-frame colour would show
		// if drawn.
		for (int y = 0; y < 32; y++) for (int x = 0; x < 16; x++) stone.setRGB(x, y, y < 16 ? 0xFF112233 : 0xFF445566);
		for (int y = 0; y < 16; y++) for (int x = 0; x < 16; x++) coal.setRGB(x, y, 0xFF778899);
		writeTexture(game, "blocks/stone", stone);
		writeTexture(game, "items/coal", coal);
		OldMods.run(ForgeCallsTest.class, "classicAtlases", game);
	}

	static void writeTexture(File game, String path, BufferedImage image) throws Exception {
		File f = new File(game, "assets/minecraft/textures/" + path + ".png");
		f.getParentFile().mkdirs();
		ImageIO.write(image, "png", f);
	}

	public static void classicAtlases(File game) throws Exception {
		Main.start(game);
		// The atlases are read as PNG files relative to the child's working directory.
		BufferedImage blocks = ImageIO.read(new File("classicBlockAtlas.png")), items = ImageIO.read(new File("classicItemAtlas.png"));
		// stone is slot 1 (column 1, row 0), coal slot 7; grass_top (slot 0) has no texture here
		assertEquals(0xFF112233, blocks.getRGB(16, 15));
		assertEquals(0xFF112233, blocks.getRGB(31, 0));
		assertEquals(0, blocks.getRGB(15, 0));
		// Coal's slot 7 has its centre at x = 7 * 16 + 8 = 120, y = 8.
		assertEquals(0xFF778899, items.getRGB(7 * 16 + 8, 8));
		aaw textures = new aaw();
		assertSame(IntermediaryCore.classicBlockAtlas, TextureUtil.getTextureImage(textures.b("terrain.png")));
		assertSame(IntermediaryCore.classicItemAtlas, TextureUtil.getTextureImage(textures.b("/gui/items.png")));
		// Point (20, 4) lies inside slot 1 of the in-memory block atlas.
		assertEquals(0xFF112233, IntermediaryCore.classicBlockAtlas.getRGB(20, 4));
	}

	@Test
	public void animationsUpdateTheirAtlasSlots() throws Throwable {
		OldMods.run(ForgeCallsTest.class, "animations", OldMods.game("fcanim"));
	}

	public static void animations(File game) throws Exception {
		Main.start(game);
		aaw textures = new aaw();
		BufferedImage terrain = TextureUtil.getTextureImage(textures.b("terrain.png")), items = TextureUtil.getTextureImage(textures.b("gui/items.png"));
		Main.tick();
		// Slot 2 spans x 32–47. The pixel at its top-left and the one at its bottom-right, (47,
		// 15), are both checked.
		assertEquals(0xFF0A141E, terrain.getRGB(2 * 16, 0));
		assertEquals(0xFF0A141E, terrain.getRGB(2 * 16 + 15, 15));
		// FcCounter ran once when handed over and once a tick
		assertEquals(0xFF020000, terrain.getRGB(3 * 16 + 7, 9));
		// a tile size of 2 covers slots 4, 5, 20 and 21
		assertEquals(0xFF000063, items.getRGB(4 * 16 + 15, 0));
		assertEquals(0xFF000063, items.getRGB(5 * 16 + 15, 16 + 15));
		assertEquals(0, items.getRGB(6 * 16, 0));
		Main.tick();
		// After a second tick, slot 3 shows the counter's next value. Slot 4 of the terrain atlas,
		// at x = 64, stays empty.
		assertEquals(0xFF030000, terrain.getRGB(3 * 16, 15));
		assertEquals(0, terrain.getRGB(4 * 16, 0));
	}
}
