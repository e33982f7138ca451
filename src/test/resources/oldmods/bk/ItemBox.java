/*
 * Item that the box block is registered with: it logs the clicked side together with BlockBox.by's
 * result for the player, then does the parent's use.
 */
import net.cytevex.intermediary.OldMods;

public class ItemBox extends vd {
	public ItemBox(int id) { super(id); }
	public boolean onItemUse(aan s, yw p, xd w, int x, int y, int z, int side) {
		OldMods.log("use box on side " + side + BlockBox.by(p));
		return super.onItemUse(s, p, w, x, y, z, side);
	}
}
