/*
 * Static registration and query entry points that mods call during setup. Only three registrations
 * have an effect: GUI handlers go to GuiHelper, and crafting and save handlers are appended to the
 * public craftingHandlers and saveEventHandlers lists. Every other register or set call ignores
 * its arguments. Queries return fixed answers: an empty ore list, zero loot tries, isClient true
 * and entity registration true.
 */
package forge;

import intermediary.minecraft.src.BaseMod;
import intermediary.minecraft.src.ItemStack2;
import intermediary.minecraft.src.pb;
import intermediary.minecraft.src.yr;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.cytevex.intermediary.GuiHelper;
import net.cytevex.intermediary.IntermediaryMod;

public class MinecraftForge {

	public static void registerConnectionHandler(IConnectionHandler connectionClient) {
		
	}

	public static void setGuiHandler(BaseMod mod, IGuiHandler guiHandler) {
		GuiHelper.setForgeGuiHandler(mod, guiHandler);
	}

	public static void registerCustomBucketHandler(IBucketHandler bucketHandler) {
	}

	public static void versionDetect(String name, int major, int minor, int revision) {
	}

	public static void registerCraftingHandler(ICraftingHandler craftingHandler) {
		craftingHandlers.add(craftingHandler);
	}

	/**
	 * Filled only by registerCraftingHandler, with no duplicate check, so registering one handler
	 * twice lists it twice, in registration order.
	 */
	public static List<ICraftingHandler> craftingHandlers = new ArrayList<ICraftingHandler>();

	/**
	 * Accepts any class and reports success without registering anything.
	 */
	public static boolean registerEntity(Class class_, NetworkMod modInstance, int mobID, int x, int y, boolean z) {
		return true;
	}

	public static void registerPickupHandler(IPickupHandler pickupHandler) {
	}

	public static void registerDestroyToolHandler(IDestroyToolHandler toolHandler) {
	}

	public static void setBlockHarvestLevel(pb block, String tool, int level) {
	}

	public static void registerOre(String name, ItemStack2 stack) {
	}

	public static void registerOreHandler(IOreHandler oreHandler) {
	}

	public static void registerAchievementPage(AchievementPage page) {
	}

	public static void setBlockHarvestLevel(pb block, int metadata, String tool, int level) {
	}

	/**
	 * Only logs a warning; it neither throws nor exits, so the caller keeps running after a fatal
	 * report.
	 */
	public static void killMinecraft(String string, String errorMessage) {
		IntermediaryMod.logger.warn("killMinecraft: " + string + " - " + errorMessage);
	}

	public static void registerBonemealHandler(IBonemealHandler bonemealHandler) {
		
	}

	public static void addGrassPlant(int a, int b, int c) {
		
	}

	public static void addGrassSeed(int a, int b, int c, int d) {
		
	}

	public static void setToolClass(yr item, String string, int i) {
	}

	public static void registerSaveHandler(ISaveEventHandler saveHandler) {
		saveEventHandlers.add(saveHandler);
	}

	/**
	 * Filled only by registerSaveHandler, with no duplicate check, in registration order.
	 */
	public static List<ISaveEventHandler> saveEventHandlers = new ArrayList<ISaveEventHandler>();
	
	public static void registerEntityInteractHandler(IEntityInteractHandler interactHandler) {
		
	}

	public static void registerChunkLoadHandler(IChunkLoadHandler chunkLoadHandler) {
	}

	public static void registerFuelHandler(IFuelHandler fuelHandler) {
	}

	/**
	 * Always 0, whatever setDungeonLootTries was given.
	 */
	public static int getDungeonLootTries() {
		return 0;
	}

	public static void setDungeonLootTries(int dungeonLootTries) {
		
	}

	public static void addDungeonLoot(ItemStack2 newItemStack, float chance) {
	}

	public static void registerMinecartHandler(IMinecartHandler handler) {
		
	}

	public static void removeMinecart(Class ironCartCls, int i) {
		
	}

	public static void registerMinecart(Class ironCartCls, ItemStack2 itemstack) {
		
	}

	/**
	 * This overload ignores all arguments and returns 0.0f.
	 */
	public static float addDungeonLoot(ItemStack2 itemstack, float f,
			int i, int j) {
		return 0.0f;
	}

	public static boolean isClient() {
		return true;
	}

	/**
	 * Wraps the array unchanged; iterating the result yields no elements.
	 */
	public static OreQuery generateRecipes(Object[] vanillaRecipes) {
		return new OreQuery(vanillaRecipes);
	}

	public static class OreQuery implements Iterable {
		Object[] objects;
		public OreQuery(Object[] objects) {
			this.objects = objects;
		}
		@Override
		public Iterator iterator() {
			return new InnerOreQuery();
		}
		/**
		 * hasNext is always false, so a for-each loop over an OreQuery runs zero times; a direct
		 * call to next returns the whole wrapped array.
		 */
		public class InnerOreQuery implements Iterator {
			@Override
			public boolean hasNext() {
				return false;
			}
			@Override
			public Object next() {
				return objects;
			}
		}
	}

	public static List getOreClass(String name) {
		return new ArrayList();
	}

	public static void registerEntityLivingHandler(IEntityLivingHandler livingHandler) {
	}

}
