/*
 * EntityBase subclass whose only constructor passes its World straight to the parent.
 */
package intermediary.minecraft.src;

public class WorldBridgeHolder extends EntityBase
{
	public WorldBridgeHolder(World world)
	{
		super(world);
	}

}
