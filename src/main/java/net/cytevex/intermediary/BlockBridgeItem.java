/*
 * Wraps an ItemBlock2 as the item form of a BlockBridge. The constructor copies the bridged block
 * and item block from the BlockBridge it is given, and the overrides then forward use,
 * right-click, subtype and icon calls to the item block, converting stacks, players and worlds
 * through BridgeUtil. Display names go through the bridged item and then through the translation
 * table. Icons come from integer indices cached as IconBridge objects.
 */
package net.cytevex.intermediary;

import intermediary.minecraft.src.Block2;
import intermediary.minecraft.src.ItemBlock2;
import intermediary.minecraft.src.ItemStack2;
import intermediary.minecraft.src.StringTranslator;
import intermediary.minecraft.src.TranslationRegistry;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.util.IIcon;
import net.minecraft.world.World;

public class BlockBridgeItem extends ItemBlock {

	public Block2 bridgedBlock = null;
	public ItemBlock2 bridgedItemBlock = null;
	public BlockBridge blockBridge = null;
	
	public BlockBridgeItem(Block block) {
		super(block);
		
		// The block passed in must be a BlockBridge; any other Block makes this cast throw
		// ClassCastException.
		blockBridge = (BlockBridge)field_150939_a;
		bridgedBlock = blockBridge.bridgedBlock;
		bridgedItemBlock = blockBridge.bridgedItemBlock;
		
		func_77637_a(IntermediaryCore.tabCustom);
		func_77627_a(true); //Show subtypes
	}
	
    public int func_77647_b(int meta) {
    	return bridgedItemBlock.getMetadata(meta);
    }
    
    public boolean func_77648_a(ItemStack stack, EntityPlayer player, World world, int blockX, int blockY, int blockZ, int blockFace, float xPos, float yPos, float zPos) {
    	IntermediaryMod.logger.info("BlockBridgeItem.onItemUse");
    	ItemStack2 oldStack = BridgeUtil.bridgeItemStackIn(stack);
    	boolean result = bridgedItemBlock.onItemUse(oldStack, BridgeUtil.bridgeEntityPlayer(player), BridgeUtil.bridgeWorld(world), blockX, blockY, blockZ, blockFace);
    	BridgeUtil.bridgeItemStackOut(oldStack);
    	return result;
    }
    
    public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player) {
    	return BridgeUtil.bridgeItemStackOut(bridgedItemBlock.onItemRightClick(BridgeUtil.bridgeItemStackIn(stack), BridgeUtil.bridgeWorld(world), BridgeUtil.bridgeEntityPlayer(player)));
    }
    
    public String func_77653_i(ItemStack stack) {
    	// The name is built from the stack's own item, which may be a different BlockBridgeItem
    	// than this one.
    	if (!(stack.func_77973_b() instanceof BlockBridgeItem)) return super.func_77653_i(stack);
    	
    	BlockBridgeItem item = (BlockBridgeItem)stack.func_77973_b();
    	String displayName = item.bridgedItemBlock.getItemDisplayName(BridgeUtil.bridgeItemStackIn(stack));
    	// A name without the ".name" suffix is treated as already final and returned as is.
    	if (!displayName.endsWith(".name")) return displayName;
    	
    	// The key is rebuilt from a fresh count-1 stack with the same damage; for example, an
    	// unlocalized name "tile.lamp" gives the key "tile.lamp.name".
    	String itemName = item.bridgedItemBlock.getUnlocalizedNameForStack(new ItemStack2(item.bridgedItemBlock, 1, stack.func_77960_j()));
    	itemName += ".name";
    	
    	//Use an entry from the translation table if there is one
        if (TranslationRegistry.getInstance().getTranslationTable().containsKey(itemName)) return (String) TranslationRegistry.getInstance().getTranslationTable().get(itemName);
        //Else fall back on the default translator
        return StringTranslator.translate(itemName);
    }
    
    public boolean onItemUseFirst(ItemStack stack, EntityPlayer player, World world, int x, int y, int z, int side, float hitX, float hitY, float hitZ) {
        IntermediaryMod.logger.info("BlockBridgeItem.onItemUseFirst");
        return bridgedItemBlock.onItemUseFirst(BridgeUtil.bridgeItemStackIn(stack), BridgeUtil.bridgeEntityPlayer(player), BridgeUtil.bridgeWorld(world), x, y, z, side);
    }

    @Override
    public boolean func_150936_a(World p_150936_1_, int p_150936_2_, int p_150936_3_, int p_150936_4_, int p_150936_5_, EntityPlayer p_150936_6_, ItemStack p_150936_7_)
    {
    	IntermediaryMod.logger.info("BlockBridgeItem.func_150936_a");
        // Always allows the placement, after logging the call; the arguments are not examined.
        return true;
    }
    
    public boolean func_77662_d() 
	{
		return (bridgedItemBlock.getHasSubtypes());
	}
	
	public IIcon func_77618_c(int damage, int pass) {
		return im_getIconFromCache(bridgedItemBlock.getIconIndexForPass(damage, pass));		
	}
	
	//Proxy out icon calls
	Map<Integer, IIcon> iconMap = new HashMap();
	
	/**
	 * This cache is separate from the one in BlockBridge, and both icon methods in this class
	 * share it, so the same index gives the same instance for any pass or damage.
	 */
	private IIcon im_getIconFromCache(int n) {
		IIcon icon = iconMap.get(n);
		if (icon == null) {
			icon = new IconBridge(n);
			iconMap.put(new Integer(n), icon);	
		}
		return icon;		
	}
	
	public IIcon func_77617_a(int damage) {
		int icon = bridgedItemBlock.getIconIndex(damage);
		return im_getIconFromCache(icon);
	}
    
}
