/*
 * The native item of an old Item2. Use, right-click, names, subtypes and icons go to the bridged
 * item, with stacks, players and worlds converted through BridgeUtil; changes the old item makes
 * to a stack are written back to the native stack. Icons are classic atlas indices, cached as
 * IconBridge objects.
 */
package net.cytevex.intermediary;

import intermediary.minecraft.src.Item2;
import intermediary.minecraft.src.ItemStack2;
import intermediary.minecraft.src.StringTranslator;
import intermediary.minecraft.src.TranslationRegistry;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.IIcon;
import net.minecraft.world.World;

/**
 * Each override converts its arguments through BridgeUtil, calls the matching method on
 * bridgedItem and converts the result back, so the native game never touches the old item
 * directly. The two use methods also convert the same old stack out again after the call. The two
 * icon methods share iconMap, so one IconBridge is built per classic index and reused.
 */
public class ItemBridge extends Item {

	public Item2 bridgedItem;

	public ItemBridge(Item2 item) {
		bridgedItem = item;
		// The old item's subtype flag is copied once here; a later change on the old item is not
		// seen.
		func_77627_a(item.getHasSubtypes());
	}

	public String func_77658_a() {
		// String.replace rewrites every "item." in the key, not just the prefix: "item.ruby"
		// becomes "item.intermediary_ruby".
		return bridgedItem.getUnlocalizedName().replace("item.", "item.intermediary_");
	}

	public String func_77653_i(ItemStack stack) {
		String name = bridgedItem.getItemDisplayName(BridgeUtil.bridgeItemStackIn(stack));
		// Text that is not a ".name" key is already a display name and is returned untranslated; a
		// key is looked up in TranslationRegistry's table before StringTranslator.
		if (!name.endsWith(".name")) return name;
		if (TranslationRegistry.getInstance().getTranslationTable().containsKey(name)) return (String) TranslationRegistry.getInstance().getTranslationTable().get(name);
		return StringTranslator.translate(name);
	}

	public boolean func_77648_a(ItemStack stack, EntityPlayer player, World world, int x, int y, int z, int side, float hitX, float hitY, float hitZ) {
		ItemStack2 oldStack = BridgeUtil.bridgeItemStackIn(stack);
		boolean result = bridgedItem.onItemUse(oldStack, BridgeUtil.bridgeEntityPlayer(player), BridgeUtil.bridgeWorld(world), x, y, z, side);
		// The returned native stack is dropped; the call runs only after the old item is done with
		// oldStack.
		BridgeUtil.bridgeItemStackOut(oldStack);
		return result;
	}

	public boolean onItemUseFirst(ItemStack stack, EntityPlayer player, World world, int x, int y, int z, int side, float hitX, float hitY, float hitZ) {
		ItemStack2 oldStack = BridgeUtil.bridgeItemStackIn(stack);
		boolean result = bridgedItem.onItemUseFirst(oldStack, BridgeUtil.bridgeEntityPlayer(player), BridgeUtil.bridgeWorld(world), x, y, z, side);
		BridgeUtil.bridgeItemStackOut(oldStack);
		return result;
	}

	public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player) {
		// The stack the old item returns, which may be a different one, is what the native caller
		// gets back.
		return BridgeUtil.bridgeItemStackOut(bridgedItem.onItemRightClick(BridgeUtil.bridgeItemStackIn(stack), BridgeUtil.bridgeWorld(world), BridgeUtil.bridgeEntityPlayer(player)));
	}

	/**
	 * Keyed by classic icon index, so damage values or passes that share an index share one
	 * IconBridge.
	 */
	Map<Integer, IIcon> iconMap = new HashMap<Integer, IIcon>();

	private IIcon im_getIconFromCache(int n) {
		IIcon icon = iconMap.get(n);
		if (icon == null) {
			icon = new IconBridge(n);
			iconMap.put(n, icon);
		}
		return icon;
	}

	public IIcon func_77617_a(int damage) {
		return im_getIconFromCache(bridgedItem.getIconIndex(damage));
	}

	public IIcon func_77618_c(int damage, int pass) {
		return im_getIconFromCache(bridgedItem.getIconIndexForPass(damage, pass));
	}
}
