/*
 * Opens bridged GUIs through Forge's IGuiHandler by giving each request a new integer id.
 * openForgeGui and openModLoaderGui store an entry under that id in clientGuis and/or serverGuis,
 * then call openGui. getServerGuiElement and getClientGuiElement later look that id up. An entry
 * is either {handler, original id} or {screen}. The server side returns a ContainerCapsule and the
 * client side a GuiCapsule, both around the resolved screen. Handlers must be registered with
 * setForgeGuiHandler before openForgeGui. Entries are never removed.
 */
package net.cytevex.intermediary;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.network.IGuiHandler;

import intermediary.minecraft.src.BaseMod;
import intermediary.minecraft.src.BridgedGuiScreen;
import intermediary.minecraft.src.BridgedWorld;
import intermediary.minecraft.src.ModLoader;
import intermediary.minecraft.src.PlayerBridge;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

public class GuiHelper implements IGuiHandler
{
	
	public static Map<BaseMod, forge.IGuiHandler> forgeGuiHandlers = new HashMap<BaseMod, forge.IGuiHandler>();
	
	public static synchronized void openForgeGui(BaseMod mod, int id, BridgedWorld world, int x, int y, int z,
			PlayerBridge player)
	{
		// Runs only on the server side. It needs a PlayerBridge with a native player and a
		// registered handler, and returns quietly otherwise.
		if (FMLCommonHandler.instance().getEffectiveSide().isClient()) return;
		
		IntermediaryMod.logger.info("GuiHelper.openForgeGui");
		
		EntityPlayer outerplayer = null;
		if (player instanceof PlayerBridge) outerplayer = player.bridgedEntityPlayer;
		if (outerplayer == null) return;
		
		forge.IGuiHandler handler = forgeGuiHandlers.get(mod);
		if (handler == null) return;
		
		// Example: with currentID 0, both maps get key 1 → {handler, id}. openGui then passes 1,
		// and the lookup later recovers the handler and the mod's own id.
		currentID = currentID + 1;
		clientGuis.put(new Integer(currentID), new Object[] { handler, new Integer(id) });
		serverGuis.put(new Integer(currentID), new Object[] { handler, new Integer(id) });
		outerplayer.openGui(IntermediaryMod.instance, currentID, world.bridgedWorld, x, y, z);
	}
	
	public static void setForgeGuiHandler(BaseMod mod, forge.IGuiHandler handler)
	{
		forgeGuiHandlers.put(mod, handler);
	}
	
	/**
	 * Shared counter for new ids. Only openForgeGui and the client branch of openModLoaderGui
	 * advance it, one thread at a time.
	 */
	public static int currentID = 0;
	public static Map<Integer, Object[]> clientGuis = new ConcurrentHashMap<Integer, Object[]>();
	public static Map<Integer, Object[]> serverGuis = new ConcurrentHashMap<Integer, Object[]>();
	
	public static synchronized void openModLoaderGui(PlayerBridge player, BridgedGuiScreen screen)
	{
		// The client branch only records the screen under a new id. The server branch stores the
		// screen under the current id without advancing it, then opens the GUI at the player's
		// floored block position.
		if (FMLCommonHandler.instance().getEffectiveSide().isClient())
		{
			currentID = currentID + 1;
			System.out.println("openModLoaderGui " + currentID + " " + screen + " "
					+ player.bridgedEntityPlayer);
			clientGuis.put(new Integer(currentID), new Object[] { screen });
		}
		else
		{
			System.out.println("openModLoaderGui " + currentID + " " + screen + " "
					+ player.bridgedEntityPlayer);
			serverGuis.put(new Integer(currentID), new Object[] { screen });
			player.bridgedEntityPlayer.openGui(IntermediaryMod.instance, currentID,
					player.bridgedEntity.field_70170_p, (int) Math.floor(player.posX),
					(int) Math.floor(player.posY), (int) Math.floor(player.posZ));
		}
	}
	
	@Override
	public Object getServerGuiElement(int ID, EntityPlayer player, World world, int x, int y, int z)
	{
		IntermediaryMod.logger.info("getServerGuiElement " + ID + " " + player);
		// We're returning a container, not the client/GUI
		
		Object[] objects = serverGuis.get(ID);
		// The entry type decides the path: a Forge handler builds the screen from the stored mod
		// id with the player and world bridged, while a stored screen is used as it is.
		BridgedGuiScreen screen = null;
		
		if (objects[0] instanceof forge.IGuiHandler)
		{
			forge.IGuiHandler handler = (forge.IGuiHandler) objects[0];
			int originalID = (Integer) objects[1];
			screen = (BridgedGuiScreen) handler.getGuiElement(originalID,
					BridgeUtil.bridgeEntityPlayer(player), BridgeUtil.bridgeWorld(world), x, y, z);
		}
		else screen = (BridgedGuiScreen) objects[0];
		
		// When the handler yields no screen, no container is returned.
		if (screen == null) return null;
		
		Minecraft mc = Minecraft.func_71410_x();
		ScaledResolution scaled = new ScaledResolution(mc, mc.field_71443_c, mc.field_71440_d);
		int resX = scaled.func_78326_a();
		int resY = scaled.func_78328_b();
		
		screen.setWorldAndResolution(ModLoader.getMinecraftInstance(), resX, resY);
		return new ContainerCapsule(screen, player);
	}
	
	@Override
	public Object getClientGuiElement(int ID, EntityPlayer player, World world, int x, int y, int z)
	{
		IntermediaryMod.logger.info("getClientGuiElement " + ID + " " + player + " Client: "
				+ FMLCommonHandler.instance().getEffectiveSide().isClient());
		// Resolves the screen the same way as the server side, but the result is wrapped in a
		// GuiCapsule instead of a container.
		Object[] objects = clientGuis.get(ID);
		BridgedGuiScreen screen = null;
		
		if (objects[0] instanceof forge.IGuiHandler)
		{
			forge.IGuiHandler handler = (forge.IGuiHandler) objects[0];
			int originalID = (Integer) objects[1];
			screen = (BridgedGuiScreen) handler.getGuiElement(originalID,
					BridgeUtil.bridgeEntityPlayer(player), BridgeUtil.bridgeWorld(world), x, y, z);
		}
		else screen = (BridgedGuiScreen) objects[0];
		
		// We're returning a client/GUI, not a container
		
		Minecraft mc = Minecraft.func_71410_x();
		// Gives the screen the current scaled width and height before it is wrapped.
		ScaledResolution scaled = new ScaledResolution(mc, mc.field_71443_c, mc.field_71440_d);
		int resX = scaled.func_78326_a();
		int resY = scaled.func_78328_b();
		
		if (screen != null) screen.setWorldAndResolution(ModLoader.getMinecraftInstance(), resX, resY);
		
		GuiScreen newScreen = null;
		// screen is already typed BridgedGuiScreen, so this check fails only when the screen is
		// null. That case logs a warning and returns null.
		if (screen instanceof BridgedGuiScreen)
		{
			newScreen = new GuiCapsule(screen, player);
		}
		else IntermediaryMod.logger
				.warn("GuiHelper.getClientGuiElement - Not a GuiContainer or GuiScreen, can't handle! "
						+ screen);
		
		return newScreen;
	}
}
