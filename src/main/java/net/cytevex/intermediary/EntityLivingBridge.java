/*
 * Bridged living entity placed in the bridged form of the native entity's world; nothing else is
 * taken from it.
 */
package net.cytevex.intermediary;

import intermediary.minecraft.src.BridgedEntityLiving;

import net.minecraft.entity.EntityLivingBase;

public class EntityLivingBridge extends BridgedEntityLiving
{
	
	public EntityLivingBridge(EntityLivingBase e)
	{
		super(BridgeUtil.bridgeWorld(e.field_70170_p));
	}
	
}
