/*
 * BridgedEntity subclass whose only constructor forwards the given World to its parent.
 */
package intermediary.minecraft.src;

public class EntityBridge extends BridgedEntity
{

	public EntityBridge(World world)
	{
		super(world);
	}

}
