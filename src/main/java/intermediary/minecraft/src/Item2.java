package intermediary.minecraft.src;

/*
 * The old game's item. The constructor puts each item in the one item list (a yr[], since every item is a yr) at
 * 256 + the id it is given. The methods below are what the bridge calls and old mods override.
 */
public class Item2 extends Item {
	public static final Item2[] itemList = new yr[32000];
	// Stands for native items with no 1.2.5 id
	public static final Item2 bridgedIn = new ItemBridgedIn(31999 - 256);
	// 1.2.5 vanilla items (block items, items, records), mapped to the native ones by id
	static {
		for (int id = 1; id <= 124; id++) new vd(id - 256);
		for (int id = 256; id <= 385; id++) new yr(id - 256);
		for (int id = 2256; id <= 2266; id++) new yr(id - 256);
	}

	// The item id, held once under the name old mods read
	public final int bQ;
	public boolean isVanillaItem;
	public forge.IItemRenderer itemRenderer;
	protected int maxDamage, iconIndex;
	protected boolean hasSubtypes;
	protected String itemName;

	protected Item2(int id) {
		bQ = 256 + id;
		itemList[bQ] = this;
	}

	public int getMaxDamage() { return maxDamage; }

	public boolean getHasSubtypes() { return hasSubtypes; }

	public String getUnlocalizedName() { return itemName; }

	public Item2 setUnlocalizedName(String name) {
		itemName = "item." + name;
		return this;
	}

	public String getUnlocalizedNameForStack(ItemStack2 stack) { return getUnlocalizedName(); }

	public String getItemDisplayName(ItemStack2 stack) {
		return StringTranslator.translate(getUnlocalizedNameForStack(stack) + ".name");
	}

	public int getIconIndex(int damage) { return iconIndex; }

	public int getIconIndexForPass(int damage, int pass) { return getIconIndex(damage); }

	public int getMetadata(int damage) { return 0; }

	public boolean onItemUse(ItemStack2 stack, yw player, World2 w, int x, int y, int z, int side) { return false; }

	public boolean onItemUseFirst(ItemStack2 stack, yw player, World2 w, int x, int y, int z, int side) { return false; }

	public ItemStack2 onItemRightClick(ItemStack2 stack, World2 w, yw player) { return stack; }
}
