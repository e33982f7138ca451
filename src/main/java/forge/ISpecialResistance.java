/*
 * Lets a block give its own explosion resistance, using the explosion's position and source.
 */
package forge;

import intermediary.minecraft.src.nn;
import intermediary.minecraft.src.World2;

public interface ISpecialResistance {

	float getSpecialExplosionResistance(World2 world, int x, int y, int z,
			double explosionX, double explosionY, double explosionZ,
			nn exploder);

}
