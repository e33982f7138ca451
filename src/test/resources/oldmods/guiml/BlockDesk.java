public class BlockDesk extends pb {
	final boolean display;

	public BlockDesk(int id, boolean display) {
		super(id, 1, null);
		this.display = display;
	}

	public boolean onBlockActivated(xd w, int x, int y, int z, yw p) {
		// Java source cannot name the default-package vp from a package; the bytecode is the 1.2.5 call
		if (display) intermediary.minecraft.src.ModLoader.getMinecraftInstance().a((intermediary.minecraft.src.vp) (Object) new GuiDesk());
		else ModLoader.openGUI(p, new GuiDesk());
		return true;
	}
}
