/*
 * Reports fixed dimension ids 0, -1 and 1; getProvider ignores the id.
 */
package forge;

import intermediary.minecraft.src.alb;

public class DimensionManager {

	public static Integer[] getIDs() {
		return new Integer[]{0,-1,1};
	}

	public static alb getProvider(int id) {
		return new alb();
	}
	
}
