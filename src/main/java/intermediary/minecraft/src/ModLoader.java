/*
 * Provides ModLoader's static API to bridged mods by keeping registries in static maps and
 * counters and passing work to the live game through helper classes. Names, localizations,
 * block-model IDs and in-game hooks go into public maps; recipes go to RecipeHolder, tile-entity
 * renderers to TESRBridge, screens to GuiHelper. getMinecraftInstance lazily builds one Minecraft
 * wrapper per effective side, and the reflection helpers read or write declared fields, logging
 * and swallowing failures. Several entry points take their arguments and return 0, false, null or
 * an empty list.
 */
package intermediary.minecraft.src;

import cpw.mods.fml.common.FMLCommonHandler;

import intermediary.minecraft.client.Minecraft;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

import net.cytevex.intermediary.GuiHelper;
import net.cytevex.intermediary.IntermediaryMod;
import net.cytevex.intermediary.RecipeHolder;
import net.cytevex.intermediary.TESRBridge;

public class ModLoader
{	    
    public static final Map<Object, String> nameMap = new HashMap<Object, String>();
	public static final Map<String, String> localizationMap = new HashMap<String, String>();
	
	public static void addName(Object o, String s) {
		IntermediaryMod.logger.info("ModLoader.addName: " + o + " " + s);
		// A repeat call for the same object replaces its name; addLocalization likewise overwrites
		// a repeated key.
		nameMap.put(o, s);
	}
			
	/**
	 * Incremented before use, so the first ID handed out is 101.
	 */
	private static int lastRenderer = 100; //start after some value
	public static final Map<Integer, BaseMod> customBlockModels = new HashMap();
	public static final Map<Integer, Boolean> shouldRenderInventory = new HashMap();		
	
	/**
	 * Both maps are keyed by the returned ID: the first call stores mod and doInventory under 101
	 * and returns 101, the next uses 102.
	 */
	public static int getUniqueBlockModelID(BaseMod mod, boolean doInventory)
	{
		lastRenderer++;
        customBlockModels.put(new Integer(lastRenderer), mod);
        shouldRenderInventory.put(new Integer(lastRenderer), new Boolean(doInventory));
        return lastRenderer;
	}
	
	public static Map<BaseMod, Boolean> inGameHooks = new HashMap();
	
	/**
	 * b1 true stores the mod with b2 as its value; b1 false removes it whatever b2 is, e.g. (mod,
	 * true, false) leaves mod mapped to false.
	 */
	public static void setInGameHook(BaseMod mod, boolean b1, boolean b2)
	{
		if (b1)
			inGameHooks.put(mod, new Boolean(b2));
		else
			inGameHooks.remove(mod);
	}
	
	public static void setInGUIHook(BaseMod mod, boolean b1, boolean b2) {}
	
	public static void registerPacketChannel(BaseMod mod, String s) {}
	
	public static Minecraft minecraftClient = null;
	public static Minecraft minecraftServer = null;
	
	/**
	 * Built lazily on first use per side; later calls return the cached wrapper without calling
	 * im_syncIn again.
	 */
	public static Minecraft getMinecraftInstance()
	{
		if (FMLCommonHandler.instance().getEffectiveSide().isServer())
		{
			if (minecraftServer == null)
				minecraftServer = new Minecraft();
			return minecraftServer;
		}
		
		else
		{
			if (minecraftClient == null)
				minecraftClient = new Minecraft();
			return minecraftClient;
		}
	}
        
	public static void addLocalization(String key, String value) {
		localizationMap.put(key, value);
	}
	
    public static void addAchievementDesc(aeb achievement, String s1, String s2) {
        IntermediaryMod.logger.info("(UNIMPLEMENTED) ModLoader.addAchievementDesc: " + s1 + " " + s2);
    }
    
    public static int addArmor(String s) {
        return 0;
    }
    
	public static void registerKey(BaseMod mod, afu binding, boolean b) {}
	
	public static void registerBlock(pb block) {
		registerBlock(block, vd.class);
	}
	
	public static void registerBlock(pb block, Class c) {
		IntermediaryMod.logger.info("ModLoader.registerBlock " + block + " " + c);
		
		try {
			// Builds an instance through c's int constructor with bO minus 256, e.g. 300 gives 44;
			// the instance is not kept, and any failure, such as c having no int constructor, is
			// printed and swallowed.
			c.getConstructor(int.class).newInstance(block.bO - 256);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
    /**
     * Routes four levels to the mod logger with a prefix: info and fine to info, severe to error,
     * warning to warn; other Logger methods keep their base behaviour.
     */
    public static class LogWrapper extends Logger {
    	public LogWrapper() {
    		super("ForgeModLoader", null);
    		
    	}
    	@Override
    	public void info(String msg) { IntermediaryMod.logger.info("[ForgeModLoader info] "+msg); }    	
    	@Override
    	public void fine(String msg) { IntermediaryMod.logger.info("[ForgeModLoader fine] "+msg); }
    	@Override
    	public void severe(String msg) { IntermediaryMod.logger.error("[ForgeModLoader severe] "+msg); }
    	@Override
    	public void warning(String msg) { IntermediaryMod.logger.warn("[ForgeModLoader warn] "+msg); }
    }
    
    public static Logger getLogger() {
    	return new LogWrapper();
    }
    
    public static boolean isModLoaded(String modname) {
    	return false;
    }
	
    public static void registerEntityID(Class c, String s, int n) {}
	
    public static void addShapelessRecipe(ItemStack2 stack, Object[] params) {
    	// The third argument true marks the recipe as shapeless; addRecipe passes false.
    	RecipeHolder.addRecipe(stack, params, true);
    }
    
	public static void addRecipe(ItemStack2 stack, Object[] params) {
		RecipeHolder.addRecipe(stack, params, false);
	}
	
    public static void registerTileEntity(Class c, String s) {
    	kw.addNewTileEntityMapping(c, s);
    }

	public static void registerTileEntity(Class c, String s, aar tesr)
	{
		IntermediaryMod.logger.info("ModLoader.registerTileEntity: " + c + " " + s + " " + tesr);
		// The tile-entity mapping is registered before the renderer is recorded under the same
		// class.
		registerTileEntity(c, s);
		TESRBridge.tesrList.put(c, tesr);
	}
	
	public static void addSpawn(Class entityClass, int weight, int min, int max, acf enumcreaturetype) {}	
	
	public static void openGUI(yw player, vp screen) {
		IntermediaryMod.logger.info("ModLoader.openGUI " + screen);
		// Throws ClassCastException unless the player is a PlayerBridge.
		GuiHelper.openModLoaderGui((PlayerBridge) player, screen);
	}
	
	// A texture animation goes to the old texture manager, which updates it each tick
	public static void addAnimation(tt animation) {
		getMinecraftInstance().p.a(animation);
	}
	
	public static int addAllFuel(int n1, int n2) {
		return 0;
	}
	
	public static List getLoadedMods() {
		return new ArrayList();
	}
	
	public static void addSmelting(int n, ItemStack2 stack) {
	}
	
	public static Object getPrivateValue(Class c, Object o, int n) {
		// Only class aaw with index 11 is handled, returning a new gi on each call; every other
		// pair logs and yields null.
		if (c == aaw.class && n == 11)
			return new gi();
		
		IntermediaryMod.logger.warn("(UNIMPLEMENTED) ModLoader.getPrivateValue: " + c + " " + o + " " + n);
		return null;
	}
	
	public static Object getPrivateValue(Class c, Object o, String s) {
		Field f = null;
		try {
			// getDeclaredField sees only fields declared on c itself, not inherited ones.
			f = c.getDeclaredField(s);
		} catch (Exception e) {
			IntermediaryMod.logger.warn("(UNIMPLEMENTED) ModLoader.getPrivateValue: " + c + " " + o + " " + s);
			e.printStackTrace();
		}
		try {
			// If the lookup failed, f is null here and the NullPointerException lands in the catch
			// below, so a missing field logs twice and returns null.
			f.setAccessible(true);
			return f.get(o);
		} catch (Exception e) {
			IntermediaryMod.logger.warn("(UNIMPLEMENTED) ModLoader.getPrivateValue: " + c + " " + o + " " + s);
			e.printStackTrace();
			return null;
		}
	}
	
	public static void setPrivateValue(Class c, Object o, String s, Object o2) {
		Field f = null;
		try {
			f = c.getDeclaredField(s);
		} catch (Exception e) {
			IntermediaryMod.logger.warn("(Exception) ModLoader.setPrivateValue: " + c + " " + o + " " + s + " " + o2);
			e.printStackTrace();
		}
		// A missing field skips the write; a failed write is logged, and no exception reaches the
		// caller.
		if (f != null) {
			f.setAccessible(true);
			try {
				f.set(o, o2);
			} catch (Exception e) {
				IntermediaryMod.logger.warn("(Exception) ModLoader.setPrivateValue: " + c + " " + o + " " + s + " " + o2);
				e.printStackTrace();
			}
		}
	}
	
	private static int entityID = 100;
	public static int getUniqueEntityId() {
		// Incremented after use, so the first ID is 100, then 101; this counter is separate from
		// the block-model one.
		return entityID++;
	}
	
	public static int addOverride(String s1, String s2) {
		IntermediaryMod.logger.info("(UNIMPLEMENTED) ModLoader.addOverride: " + s1 + " " + s2);
		return 0;
	}
}
