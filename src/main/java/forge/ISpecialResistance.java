package forge;

import intermediary.minecraft.src.nn;
import intermediary.minecraft.src.xd;

public interface ISpecialResistance {

	float getSpecialExplosionResistance(xd world, int x, int y, int z,
			double explosionX, double explosionY, double explosionZ,
			nn exploder);

}
