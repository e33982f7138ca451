/**
 * When activated, it opens GUI id gui through the player's openGui under mod_GuiForge and returns
 * true.
 */
public class BlockChest extends pb {
	final int gui;

	public BlockChest(int id, int gui) {
		super(id, 1, null);
		this.gui = gui;
	}

	public boolean onBlockActivated(xd w, int x, int y, int z, yw p) {
		p.openGui(mod_GuiForge.instance, gui, w, x, y, z);
		return true;
	}
}
