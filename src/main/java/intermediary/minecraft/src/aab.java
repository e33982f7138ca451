/*
 * Subclasses rt with a constructor forwarding a world, a position and three more doubles.
 */
package intermediary.minecraft.src;

public class aab extends rt
{

	public aab(World2 world, double x, double y, double z, double mx, double my, double mz) 
	{
		super(world, x, y, z, mx, my, mz);
	}

}
