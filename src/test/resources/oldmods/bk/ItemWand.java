import net.cytevex.intermediary.OldMods;

// Sets the metadata of the block it is used on to the side clicked, and is used up.
public class ItemWand extends yr {
	public ItemWand(int id) { super(id); }
	public int getMaxDamage() { return 40; }
	public boolean getHasSubtypes() { return true; }
	public String getUnlocalizedNameForStack(aan s) { return "item.wand" + s.i(); }
	public int getIconIndex(int damage) { return 64 + damage; }
	public boolean onItemUse(aan s, yw p, xd w, int x, int y, int z, int side) {
		w.setBlockMetadataWithNotify(x, y, z, side);
		s.a--;
		OldMods.log("wand" + BlockBox.by(p));
		return true;
	}
}
