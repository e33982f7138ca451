/*
 * Converts objects between the native net.minecraft types and the intermediary.minecraft.src types
 * in both directions: worlds, item stacks, entities, inventories, tile entities and block IDs.
 * Conversions that must keep identity are cached in static maps, so repeated calls return the same
 * wrapper and resync it rather than build a new one. Worlds are keyed by native world, entities by
 * UUID going out and by a composite string ID coming in, and player inventories by native
 * inventory. Items and blocks are matched through Item2.itemList, Block2.blocksById and
 * IntermediaryCore's itemMap and blockMap, with placeholder items or blocks when no match exists.
 * The world and inventory maps are plain HashMaps, while the entity maps are concurrent.
 */
package net.cytevex.intermediary;

import intermediary.minecraft.src.TileEntityIInventory;
import intermediary.minecraft.src.InventoryPlayer2;
import intermediary.minecraft.src.ItemStack2;
import intermediary.minecraft.src.TileEntityInventory;
import intermediary.minecraft.src.NbtTagCompound;
import intermediary.minecraft.src.BridgeBlockAccess;
import intermediary.minecraft.src.IInventory2;
import intermediary.minecraft.src.TileEntityBridgeBase;
import intermediary.minecraft.src.BridgedEntity;
import intermediary.minecraft.src.Block2;
import intermediary.minecraft.src.Item2;
import intermediary.minecraft.src.PlayerBridge;
import intermediary.minecraft.src.World;
import intermediary.minecraft.src.World2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.block.Block;
import net.minecraft.client.particle.EntityFX;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.IBlockAccess;

public class BridgeUtil {

	static Map<net.minecraft.world.World, World> worldMaps = new HashMap<net.minecraft.world.World, World>();
	
	/**
	 * Returns one World2 per native world. On a cache hit the wrapper is refreshed with
	 * im_updateFrom, so callers always see current state. On a miss a new wrapper is created and
	 * stored. A null world gives null.
	 */
	public static World2 bridgeWorld(net.minecraft.world.World w) {
		
		if (w == null) return null;
		
		World2 outWorld = null;
		
		// The cast is needed because the map's values are typed World; this method only ever
		// stores World2 instances.
		outWorld = (World2) worldMaps.get(w);
		
		if (outWorld != null)
			outWorld.im_updateFrom(w);
		else {		
			outWorld = new World2(w);
			
			worldMaps.put(w, outWorld);
		}
		
		return outWorld;
	}

	/**
	 * A real World goes through bridgeWorld so it shares the cached wrapper. Any other
	 * IBlockAccess gets a new, uncached World2 on every call.
	 */
	public static BridgeBlockAccess bridgeBlockAccess(IBlockAccess w) {
		if (w == null) return null;

		if (w instanceof net.minecraft.world.World)
			return bridgeWorld((net.minecraft.world.World)w);
		
		return new World2(w);
	}

	/**
	 * This always builds a new World2, even when w is a World, so the result is neither cached nor
	 * shared with bridgeWorld.
	 */
	public static World2 bridgeBlockAccessToWorld(IBlockAccess w) {
		if (w == null) return null;		
		
		return new World2(w);
	}
	
	public static PlayerBridge bridgeEntityPlayer(EntityPlayer player) {
		if (player == null) return null;
		
		// The cast assumes that the wrapper bridgeEntityIn creates or caches for a player is a
		// PlayerBridge.
		return (PlayerBridge) bridgeEntityIn(player);
	}

	/**
	 * Builds a new ItemStack2 from the native stack's item ID, size, damage and tag. It keeps the
	 * native stack through setBridgedStack so that bridgeItemStackOut can write back to it later.
	 * Null stacks and stacks with no item give null.
	 */
	public static ItemStack2 bridgeItemStackIn(ItemStack newstack) {

		if (newstack == null) return null;
		if (newstack.func_77973_b() == null) return null;
		
		Item newitem = newstack.func_77973_b();
		Item2 olditem = null;
		
		// Bridge items unwrap to their original Item2. Any other native item is looked up by
		// numeric ID and kept only if it is marked isVanillaItem. For example, an ID whose
		// itemList entry is null or non-vanilla becomes Item2.bridgedIn's itemId.
		if (newitem instanceof ItemBridge) {
			olditem = ((ItemBridge)newitem).bridgedItem;
		} else if (newitem instanceof BlockBridgeItem) {
			olditem = ((BlockBridgeItem)newitem).bridgedItemBlock;
		} else {
			
			olditem = Item2.itemList[Item.func_150891_b(newitem)];

			if (olditem == null || !olditem.isVanillaItem)
				olditem = Item2.bridgedIn;
		}
		
		int itemID = olditem.bQ;
		int stackSize = newstack.field_77994_a;
		int itemDamage = newstack.func_77960_j();
		
		ItemStack2 oldstack = new ItemStack2(itemID, stackSize, itemDamage).setBridgedStack(newstack);					
		// The tag is wrapped under the name "tag"; a missing native tag stays null.
		oldstack.setTag(newstack.func_77978_p() != null ? new NbtTagCompound("tag", (NBTTagCompound)newstack.func_77978_p().func_74737_b()) : null);		
		
		return oldstack;
	}

	/**
	 * A stack that came from bridgeItemStackIn returns its original native stack, updated in place
	 * with the current size, damage and tag. Changes made on the bridged side therefore reach that
	 * native object. Other stacks get a new native stack through IntermediaryCore.itemMap.
	 * Unmapped items are logged and replaced by a block stack of the same size and damage.
	 */
	public static ItemStack bridgeItemStackOut(ItemStack2 stack) {
		if (stack == null) return null;

		ItemStack newstack;
		
		//Try to fetch previously-bridged stack
		if (stack.bridgedItemStack != null) {
			newstack = stack.bridgedItemStack;
			newstack.field_77994_a = stack.a;
			newstack.func_77964_b(stack.getDamage());
			newstack.func_77982_d((stack.getTag() != null ? (NBTTagCompound)stack.getTag().bridgedCompound.func_74737_b() : null));
			return newstack;
		}
		
		Item2 oldItem = stack.getItem();
		Item newItem = IntermediaryCore.itemMap.get(oldItem); 
		
		if (newItem == null) {
			
			if (oldItem == Item2.bridgedIn && stack.bridgedItemStack != null) {
				newstack = new ItemStack(stack.bridgedItemStack.func_77973_b(), stack.a, stack.getDamage());
			} else {					
				IntermediaryMod.logger.error("Unable to revert item bridge! stack: " + stack.bridgedItemStack + " item: " + oldItem);
				//Default to a stone block ItemStack
				return new ItemStack(Item.func_150898_a(Blocks.field_150348_b), stack.a, stack.getDamage());
			}
		} else {			
			// Newly built stacks carry only item, size and damage; no tag is copied on this path.
			newstack = new ItemStack(newItem, stack.a, stack.getDamage());
		}		
		
		return newstack;
	}

	/**
	 * Keyed by the bridged entity's entityUniqueID, so each bridged entity resolves to a single
	 * native entity.
	 */
	public static Map<UUID,Entity> entityOutMap = new ConcurrentHashMap<UUID,Entity>();
	
	/**
	 * First pushes the bridged state to any linked native entity with im_syncOut, then returns the
	 * cached native entity if there is one. Otherwise it reuses bridgedEntity or creates an
	 * EntityItemBridge or EntityBridge wrapper, links it and syncs it.
	 */
	public static Entity bridgeEntityOut(BridgedEntity e) {
		if (e == null) return null;
	
		if (e.bridgedEntity != null)
			e.im_syncOut();
		
		Entity out = entityOutMap.get(e.entityUniqueID);
		if (out != null) return out;

		if (e.bridgedEntity != null) {
			out = e.bridgedEntity;
		} else {			
			if (e instanceof intermediary.minecraft.src.EntityItem) {
				out = new EntityItemBridge((intermediary.minecraft.src.EntityItem)e);
			} else {
				out = new EntityBridge(e);
			}			
			e.bridgedEntity = out;
			e.im_syncOut();
		}	

		e.bridgedEntity = out;
		entityOutMap.put(e.entityUniqueID, out);		
		
		// Registering under the native entity's string ID makes a later bridgeEntityIn of that
		// native entity return this same bridged object instead of creating a second wrapper.
		entityInMap.put(entityStringID(out), e);
		entityIDMap.put(entityStringID(out), out);
		
		return out;
	}


	/**
	 * Both maps share the entityStringID key: entityInMap holds the bridged wrapper and
	 * entityIDMap holds the native entity itself.
	 */
	public static Map<String,intermediary.minecraft.src.Entity> entityInMap = new ConcurrentHashMap<String,intermediary.minecraft.src.Entity>();
	public static Map<String,Entity> entityIDMap = new ConcurrentHashMap<String,Entity>();
	
	/**
	 * Joins the class simple name and three values read from the entity, separated by tabs. Two
	 * entities share a key only if all four parts are equal; for example, every EntityItem key
	 * begins with "EntityItem\t".
	 */
	public static String entityStringID(Entity e) {
		return e.getClass().getSimpleName() + "\t" + 
				e.func_70005_c_() + "\t" +
				e.func_145782_y() + "\t" +
				e.func_110124_au();
	}
	
	/**
	 * EntityFX particles are never bridged and give null. A cached wrapper is resynced with
	 * im_syncIn and returned. Otherwise the wrapper type is chosen from most to least specific:
	 * player, item, living entity, then generic. Because EntityPlayer is itself an
	 * EntityLivingBase, the player check must come before the living check.
	 */
	public static BridgedEntity bridgeEntityIn(Entity entity) {		
		
		BridgedEntity entityIn = null;

		if (entity instanceof EntityFX) return null;
		
		entityIn = (BridgedEntity) entityInMap.get(entityStringID(entity));
		if (entityIn != null) {			
			entityIn.im_syncIn();
			return entityIn;
		}
		
		System.out.println("BRIDGE ENTTIY " + entity);
		if (entity instanceof EntityPlayer)
			entityIn = new intermediary.minecraft.src.EntityPlayer2((EntityPlayer)entity);
		else if (entity instanceof EntityItem)
			entityIn = new intermediary.minecraft.src.EntityItem((EntityItem)entity);
		else if (entity instanceof EntityLivingBase)
			entityIn = new intermediary.minecraft.src.EntityLivingBase2((EntityLivingBase)entity);	
		else
			entityIn = new BridgedEntity(entity);
		
		// The wrapper is linked and synced before it is cached, so a later cache hit always finds
		// a linked wrapper.
		entityIn.bridgedEntity = entity;	
		entityIn.im_syncIn();
		
		entityIDMap.put(entityStringID(entity),entity);
		entityInMap.put(entityStringID(entity), entityIn);			
		
		return entityIn;
	}

	/**
	 * Finds the native inventory behind a bridged one. Tile-entity inventories hold it in a field,
	 * and player inventories are found by an identity scan of inventoryPlayerSyncs. If nothing is
	 * found, a new, uncached InventoryBridge is returned; a null inventory gives null.
	 */
	public static IInventory findParentIInventory(IInventory2 inventory) {
		if (inventory instanceof TileEntityInventory) {
			TileEntityInventory i = ((TileEntityInventory)inventory); 
			if (i.bridgedIC != null) return i.bridgedIC;
		} else if (inventory instanceof InventoryPlayer2) {			
			for (InventoryPlayerSync sync : inventoryPlayerSyncs)
				if (sync.oldInventory == inventory)
					return sync.newInventory;
			
		} else if (inventory instanceof TileEntityIInventory) {
			TileEntityIInventory i = ((TileEntityIInventory)inventory);
			if (i.bridgedIInventory != null) return i.bridgedIInventory;
		}
		
		return inventory != null ? new InventoryBridge(inventory) : null;
	}


	/**
	 * Two nulls count as a match and a single null as a mismatch. If oldstack already holds a
	 * native stack, bridgeItemStackOut writes oldstack's values into a copy of it, so comparing a
	 * stack with its own origin leaves that origin as it is.
	 */
	public static boolean doOldAndNewStacksMatch(ItemStack2 oldstack, ItemStack newstack) {
		   
		  boolean match = false;
		
	      if (oldstack == null && newstack == null)
	    	  match = true;
	      else if (oldstack != null && newstack != null) {
	    	  ItemStack origin = oldstack.bridgedItemStack;
	    	  oldstack.bridgedItemStack = ItemStack.func_77944_b(origin);
	    	  ItemStack convertedstack = BridgeUtil.bridgeItemStackOut(oldstack);	    		  
	    	  oldstack.bridgedItemStack = origin;
	    	  match = ItemStack.func_77989_b(convertedstack, newstack);
	      }

	      return match;
	}

	/**
	 * The call is logged even when te is null. Every call builds a new TileEntityBridge, with no
	 * caching.
	 */
	public static TileEntity bridgeTileEntityOut(TileEntityBridgeBase te, BlockBridge block) {
		IntermediaryMod.logger.info("bridgeTileEntityOut: " + te + " worldObj:" + (te != null ? te.world : "null") + " block:" + block);		
		if (te == null) return null;
		
		return new TileEntityBridge(te, block);
	}
		
	/**
	 * Both structures are filled together by bridgeInventoryPlayerIn. The map answers
	 * native-to-bridged lookups, and the list answers the reverse lookup used in
	 * findParentIInventory.
	 */
	public static Map<InventoryPlayer,intermediary.minecraft.src.InventoryPlayer> InventoryPlayerInMap = new HashMap<InventoryPlayer, intermediary.minecraft.src.InventoryPlayer>();
	public static List<InventoryPlayerSync> inventoryPlayerSyncs = new ArrayList<InventoryPlayerSync>();	
	
	/**
	 * Returns the cached InventoryPlayer2 for this native inventory. On the first call it creates
	 * one and records the pair in both InventoryPlayerInMap and inventoryPlayerSyncs.
	 */
	public static InventoryPlayer2 bridgeInventoryPlayerIn(InventoryPlayer inventory) {
		InventoryPlayer2 iout = null;
		
		if (InventoryPlayerInMap.containsKey(inventory)) {
			iout = (InventoryPlayer2) InventoryPlayerInMap.get(inventory);
			return iout;
		}
		
		System.out.println("bridgeInventoryPlayerIn: " + inventory);
		
		iout = new InventoryPlayer2(inventory);		
		InventoryPlayerInMap.put(inventory, iout);
		
		inventoryPlayerSyncs.add(new InventoryPlayerSync(inventory,iout));
		
		return iout;
	}

	
	/**
	 * ID 0 maps to Blocks.field_150350_a. Any other ID whose Block2 has an entry in blockMap maps
	 * to that native block. Everything else, such as an ID with no Block2 registered, gives
	 * Blocks.field_150347_e.
	 */
	public static Block bridgeOldBlockIDtoNewBlock(int blockID) {

		Block newblock = Blocks.field_150347_e;
		
		if (blockID == 0)
			newblock = net.minecraft.init.Blocks.field_150350_a;
		else {
			Block2 oldblock = Block2.blocksById[blockID];
	
			if (oldblock != null && IntermediaryCore.blockMap.containsKey(oldblock)) {
				newblock = IntermediaryCore.blockMap.get(oldblock);
			}
		}
		
		return newblock;
	}

	/**
	 * A BlockBridge unwraps to its bridged block's ID. A native ID is kept only if it is 0 or
	 * names a vanilla Block2 at that same index. For example, a native ID with no Block2 at that
	 * index gives Block2.im_block.bO.
	 */
	public static int bridgeNewBlockToOldID(Block b) {
		
		if (b instanceof BlockBridge) {
			return ((BlockBridge)b).bridgedBlock.bO;
		}
		
		int newID = Block.func_149682_b(b);
		
		if (newID == 0) return 0;
		if (Block2.blocksById[newID] == null) return Block2.im_block.bO;
		
		if (!Block2.blocksById[newID].isVanillaBlock) return Block2.im_block.bO;
		
		return newID;
	}
	
	public static Block2 bridgeNewBlockToOld(Block b) {
		// Uses the ID rules of bridgeNewBlockToOldID, so non-vanilla native blocks resolve through
		// Block2.im_block's ID.
		return Block2.blocksById[BridgeUtil.bridgeNewBlockToOldID(b)];
	}
	
}
