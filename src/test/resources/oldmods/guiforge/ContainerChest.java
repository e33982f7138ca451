/*
 * A container with slots over an InvChest's slots 0 and 1, at (8,18) and (26,18); any player may
 * use it, and closing it only logs.
 */
import intermediary.minecraft.src.ContainerBase;
import intermediary.minecraft.src.PlayerBridge;
import intermediary.minecraft.src.SlotBase;
import net.cytevex.intermediary.OldMods;

public class ContainerChest extends ContainerBase {
	public ContainerChest(InvChest inv) {
		addSlot(new SlotBase(inv, 0, 8, 18));
		addSlot(new SlotBase(inv, 1, 26, 18));
	}

	public boolean canInteractWith(PlayerBridge p) { return true; }
	public void onContainerClosed(PlayerBridge p) { OldMods.log("container closed"); }
}
