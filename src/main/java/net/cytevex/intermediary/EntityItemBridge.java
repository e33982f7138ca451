/*
 * Builds a native item entity that mirrors a bridged EntityItem's world, position, converted stack
 * and motion.
 */
package net.cytevex.intermediary;

import net.minecraft.entity.item.EntityItem;

public class EntityItemBridge extends EntityItem
{
	intermediary.minecraft.src.EntityItem bridgedEntityItem = null;
	
	public EntityItemBridge(intermediary.minecraft.src.EntityItem entityItem)
	{
		// A null bridged world becomes a null native world instead of a NullPointerException.
		super(entityItem.k!=null?entityItem.k.bridgedWorld:null, entityItem.posX, entityItem.posY, entityItem.posZ);
		bridgedEntityItem = entityItem;
		System.out.println("EntitItemBridge stack: " + entityItem.stack);
		// The stack is converted through BridgeUtil.bridgeItemStackOut before it is set.
		this.func_92058_a(BridgeUtil.bridgeItemStackOut(entityItem.stack));
		this.field_70159_w=entityItem.motionX;
		this.field_70181_x=entityItem.motionY;
		this.field_70179_y=entityItem.motionZ;
	}
}
