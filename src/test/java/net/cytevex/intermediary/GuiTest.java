package net.cytevex.intermediary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.relauncher.Side;

import intermediary.minecraft.src.Block2;
import intermediary.minecraft.src.BridgedGuiContainer;
import intermediary.minecraft.src.BridgedGuiScreen;
import intermediary.minecraft.src.Item2;

import java.io.File;
import java.util.Arrays;

import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.client.main.Main;
import net.minecraft.inventory.Container;
import net.minecraft.item.ItemStack;

import org.junit.Test;

/** Old mods open their screens from a block's activation: ModLoader.openGUI, and a Forge handler through the old player's openGui. */
public class GuiTest {

	@Test
	public void modLoaderScreen() throws Throwable {
		OldMods.run(GuiTest.class, "modLoader", OldMods.game("guiml"));
	}

	@Test
	public void forgeContainerScreen() throws Throwable {
		OldMods.run(GuiTest.class, "forge", OldMods.game("guiforge"));
	}

	public static void modLoader(File game) throws Exception {
		GuiCapsule gui = start(game, 210);
		gui.func_73863_a(5, 6, 0);
		gui.func_73864_a(10, 20, 0);
		gui.func_73869_a('k', 37);
		close();
		// Minecraft.a opens for the player the ticks have synced
		Main.tick();
		activate(213).func_73864_a(1, 2, 0);
		// screen 1 came from the client's activation, 2 from the server's; both sized to 854x480 scaled (427x240);
		// the click reaches the client's screen and, through the container, the server's; a key goes to the server's
		assertEquals(Arrays.asList("2 init 427x240", "1 init 427x240", "1 draw 5,6", "1 click 10,20,0", "2 click 10,20,0",
				"2 key k37", "1 closed", "2 closed", "4 init 427x240", "3 init 427x240", "3 click 1,2,0", "4 click 1,2,0"), OldMods.log);
		// the other version's screen around an old screen gives it the game's size before its init
		OldMods.log.clear();
		GuiScreenBridge other = new GuiScreenBridge((BridgedGuiScreen) Class.forName("GuiDesk", true, GuiTest.class.getClassLoader()).newInstance());
		Minecraft.func_71410_x().func_147108_a(other);
		assertEquals(427, other.field_146294_l);
		assertEquals(Arrays.asList("3 closed", "5 init 427x240"), OldMods.log.subList(0, 2));
	}

	public static void forge(File game) throws Exception {
		// the handler gives no screen for id 2: nothing opens
		assertNull(start(game, 212));
		assertNull(Main.serverPlayer.field_71070_bA);
		GuiCapsule gui = activate(211);
		Container server = Main.serverPlayer.field_71070_bA;
		ItemStack gems = server.func_75139_a(1).func_75211_c();
		assertSame(IntermediaryCore.itemMap.get(Item2.itemList[3266]), gems.func_77973_b());
		assertEquals(server.field_75152_c, gui.field_147002_h.field_75152_c);
		// with the mouse on the mod's slot 0 (8,18 in the screen): a right click takes 3 of the 5 gems, a left click puts them back
		gui.func_73864_a(133, 55, 1);
		assertEquals(2, server.func_75139_a(1).func_75211_c().field_77994_a);
		assertEquals(3, Main.serverPlayer.field_71071_by.func_70445_o().field_77994_a);
		gui.func_73864_a(133, 55, 0);
		assertEquals(5, server.func_75139_a(1).func_75211_c().field_77994_a);
		// the server takes two slot clicks: the 5 gems go from the mod's slot 0 to its slot 1
		server.func_75144_a(1, 0, 0, Main.serverPlayer);
		server.func_75144_a(2, 0, 0, Main.serverPlayer);
		assertNull(server.func_75139_a(1).func_75211_c());
		assertEquals(5, server.func_75139_a(2).func_75211_c().field_77994_a);
		gui.func_73863_a(5, 6, 0);
		gui.func_73864_a(10, 20, 0);
		close();
		// screen 1 is the server's, 2 the client's (centred in 427x240); each close reaches the mod's container and screen
		assertEquals(Arrays.asList("1 init 125,37", "2 init 125,37", "2 click 133,55,1", "1 click 133,55,1", "2 click 133,55,0",
				"1 click 133,55,0", "set 1 5", "2 background 5,6", "2 click 10,20,0",
				"1 click 10,20,0", "container closed", "2 closed", "container closed", "1 closed"), OldMods.log);
		// the other version's container screen holds the mod's slots and closes through the mod's container
		GuiContainerBridge other = new GuiContainerBridge((BridgedGuiContainer) gui.bridgedGuiScreen);
		Minecraft.func_71410_x().func_147108_a(other);
		assertEquals(2, other.field_147002_h.field_75151_b.size());
		OldMods.log.clear();
		Minecraft.func_71410_x().func_147108_a(null);
		assertEquals(Arrays.asList("container closed", "2 closed"), OldMods.log);
	}

	/** Boots and activates a block. */
	static GuiCapsule start(File game, int block) throws Exception {
		Main.start(game);
		return activate(block);
	}

	/** The block is activated on the client, then on the server, whose openGui has the client show its screen. */
	static GuiCapsule activate(int id) {
		Minecraft mc = Minecraft.func_71410_x();
		Block block = (Block) IntermediaryCore.blockMap.get(Block2.blocksList[id]);
		block.func_149727_a(mc.field_71441_e, 1, 2, 3, mc.field_71439_g, 0, 0, 0, 0);
		FMLCommonHandler.instance().setEffectiveSide(Side.SERVER);
		block.func_149727_a(Main.serverWorld, 1, 2, 3, Main.serverPlayer, 0, 0, 0, 0);
		FMLCommonHandler.instance().setEffectiveSide(Side.CLIENT);
		return (GuiCapsule) mc.field_71462_r;
	}

	/** The client closes its screen, then the server its container (the close packet). */
	static void close() {
		Minecraft.func_71410_x().field_71439_g.func_71053_j();
		Main.serverPlayer.func_71053_j();
	}
}
