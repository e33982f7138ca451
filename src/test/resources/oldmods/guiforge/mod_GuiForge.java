import forge.IGuiHandler;
import forge.MinecraftForge;
import intermediary.minecraft.src.ItemStack2;

// Forge 1.2.5 style: the mod's GUI handler gives a container screen over the mod's inventory for id 1, none for others.
public class mod_GuiForge extends BaseMod implements IGuiHandler {
	static mod_GuiForge instance;
	static InvChest inv = new InvChest();

	public String getVersion() { return "1"; }

	public void load() {
		instance = this;
		new BlockChest(211, 1);
		new BlockChest(212, 2);
		inv.items[0] = new ItemStack2(new yr(3010).bQ, 5, 0);
		// Java source cannot name the default-package BaseMod from package forge; the call is the 1.2.5 one
		MinecraftForge.setGuiHandler((intermediary.minecraft.src.BaseMod) (Object) this, this);
	}

	public Object getGuiElement(int id, intermediary.minecraft.src.yw p, intermediary.minecraft.src.World2 w, int x, int y, int z) {
		return id == 1 ? new GuiChest(new ContainerChest(inv)) : null;
	}
}
