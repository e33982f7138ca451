/*
 * Gives every item the same burn time of 1000, whatever the item.
 */
package forge;

import intermediary.minecraft.src.aan;

public class ForgeHooks {
	public static int getItemBurnTime(aan i) {
		return 1000;
	}
}
