import forge.IGuiHandler;
import forge.MinecraftForge;

// Forge 1.2.5 style: the mod's GUI handler gives a container screen over the world's chest inventory for id 1, none for others.
public class mod_GuiForge extends BaseMod implements IGuiHandler {
	static mod_GuiForge instance;
	// each world (the server's, the client's) has its own chest inventory
	static java.util.Map<Object, InvChest> invs = new java.util.HashMap<Object, InvChest>();
	static int gem;

	public String getVersion() { return "1"; }

	public void load() {
		instance = this;
		new BlockChest(211, 1);
		new BlockChest(212, 2);
		gem = new yr(3010).bQ;
		// Java source cannot name the default-package BaseMod from package forge; the call is the 1.2.5 one
		MinecraftForge.setGuiHandler((intermediary.minecraft.src.BaseMod) (Object) this, this);
	}

	public Object getGuiElement(int id, intermediary.minecraft.src.yw p, intermediary.minecraft.src.World2 w, int x, int y, int z) {
		if (id != 1) return null;
		if (!invs.containsKey(w)) invs.put(w, new InvChest());
		return new GuiChest(new ContainerChest(invs.get(w)));
	}
}
