/*
 * ComponentBase subclass whose only constructor forwards the given World to its parent.
 */
package intermediary.minecraft.src;

public class WorldComponentBridge extends ComponentBase
{
	public WorldComponentBridge(World world)
	{
		super(world);
	}

}
