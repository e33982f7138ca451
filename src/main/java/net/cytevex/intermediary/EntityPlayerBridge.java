/*
 * Bridged player built directly from a native EntityPlayer, which is passed to
 * BridgedEntityPlayer's constructor.
 */
package net.cytevex.intermediary;

import intermediary.minecraft.src.BridgedEntityPlayer;

import net.minecraft.entity.player.EntityPlayer;

public class EntityPlayerBridge extends BridgedEntityPlayer
{
	
	public EntityPlayerBridge(EntityPlayer p)
	{
		super(p);
	}
	
}
