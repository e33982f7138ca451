/*
 * Container subclass that ignores its inventory argument and lets any player interact with it.
 */
package intermediary.minecraft.src;

public class ContainerBridge extends ContainerBase
{
	public ContainerBridge(InventoryBridge inventory)
	{
		super();
	}

	@Override
	public boolean canInteractWith(PlayerBridge player)
	{
		return true;
	}
	

}
