/*
 * Item entity that keeps the superclass constructors but refuses to merge, so stacks dropped near
 * each other stay separate. The copy constructor turns an existing item entity into one of these.
 */
package net.cytevex.intermediary;

import net.minecraft.entity.item.EntityItem;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class EntityItemClassic extends net.minecraft.entity.item.EntityItem
{
	
	public EntityItemClassic(World world)
	{
		super(world);
	}
	
	public EntityItemClassic(World world, double x, double y, double z, ItemStack stack)
	{
		super(world, x, y, z, stack);
	}
	
	public EntityItemClassic(World world, double x, double y, double z)
	{
		super(world, x, y, z);
	}
	
	public EntityItemClassic(EntityItem entityItem)
	{
		// Takes only the world through super. The stack, the state handled by func_82149_j and
		// func_82141_a, field_145804_b and the motion are then copied one by one, with motion set
		// last.
		super(entityItem.field_70170_p);
		this.func_92058_a(entityItem.func_92059_d());
		this.func_82149_j(entityItem);
		this.func_82141_a(entityItem, true);
		this.field_145804_b = entityItem.field_145804_b;
		this.func_70016_h(entityItem.field_70159_w, entityItem.field_70181_x, entityItem.field_70179_y);
	}
	
	// Never merges with other item entities
	public boolean func_70289_a(EntityItem other)
	{
		return false;
	}
	
}
