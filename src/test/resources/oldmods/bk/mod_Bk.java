// A box block with its own item block and tile entity, a plain block, a reed, and a wand item.
public class mod_Bk extends BaseMod {
	public static yr wand;

	public String getVersion() { return "1"; }

	public void load() {
		pb box = new BlockBox(210);
		box.setUnlocalizedName("box");
		ModLoader.registerBlock(box, ItemBox.class);
		new pb(211, 5, null).setUnlocalizedName("plain");
		new BlockReed(212);
		wand = new ItemWand(3000);
		wand.setUnlocalizedName("wand");
		ModLoader.addLocalization("item.wand1.name", "Blue Wand");
	}
}
