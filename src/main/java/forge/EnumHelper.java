/*
 * Ignores every requested material setting and returns an existing constant, so no new enum value
 * is ever created.
 */
package forge;

import intermediary.minecraft.src.cg;
import intermediary.minecraft.src.uk;

public class EnumHelper {

	public static uk addToolMaterial(String name, int harvestLevel, int maxUses, float efficiency, int damage, int enchantability) {
		return uk.WOOD;
	}

	public static cg addArmorMaterial(String name, int durability, int[] reductions, int enchantability) {
		return cg.CLOTH;
	}

}
