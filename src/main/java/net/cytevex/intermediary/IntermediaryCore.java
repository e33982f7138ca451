/*
 * Loads mods written against the intermediary BaseMod/ModLoader API into the Forge client and
 * keeps them running there. init builds the classic texture atlases, loads the remapped mod_
 * classes and creates one instance of each, and runs their hooks in the order ModCompare gives. It
 * then wraps each block, item and recipe the mods added in a bridge class and registers it with
 * the game. The static maps built in init link old objects to new ones, mods to archives and
 * entity classes to renderers, and the later event handlers read them. After init, the same
 * instance listens on the Forge and FML buses and passes crafting, highlight, world-load,
 * chunk-population, render and tick events to the old-side handler lists and mod hooks.
 */
package net.cytevex.intermediary;

import cpw.mods.fml.client.registry.ClientRegistry;
import cpw.mods.fml.client.registry.RenderingRegistry;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.common.gameevent.PlayerEvent;
import cpw.mods.fml.common.gameevent.TickEvent;
import cpw.mods.fml.common.network.NetworkRegistry;
import cpw.mods.fml.common.registry.EntityRegistry;
import cpw.mods.fml.common.registry.GameRegistry;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import forge.ICraftingHandler;
import forge.IHighlightHandler;
import forge.ISaveEventHandler;

import intermediary.fml.common.ITickHandler;
import intermediary.fml.common.TickType;
import intermediary.fml.common.modloader.BaseMod;
import intermediary.minecraft.src.Block;
import intermediary.minecraft.src.Block2;
import intermediary.minecraft.src.Entity;
import intermediary.minecraft.src.EntityItem;
import intermediary.minecraft.src.ItemBlock2;
import intermediary.minecraft.src.ItemStack2;
import intermediary.minecraft.src.Item2;
import intermediary.minecraft.src.ModLoader;
import intermediary.minecraft.src.MovingObjectPosition2;
import intermediary.minecraft.src.BridgedEntity;
import intermediary.minecraft.src.Render;
import intermediary.minecraft.src.CraftingRegistry;
import intermediary.minecraft.src.EntityPlayer2;
import intermediary.minecraft.src.PlayerBridge;
import intermediary.minecraft.src.Recipe2;
import intermediary.minecraft.src.TextureOverrides;
import intermediary.minecraft.src.World;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.WorldRenderer;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.Item;
import net.minecraft.util.MovingObjectPosition;
import net.minecraftforge.client.MinecraftForgeClient;
import net.minecraftforge.client.event.DrawBlockHighlightEvent;
import net.minecraftforge.client.event.RenderWorldEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.item.ItemTossEvent;
import net.minecraftforge.event.terraingen.PopulateChunkEvent;
import net.minecraftforge.event.world.WorldEvent;

import org.lwjgl.opengl.GL11;

/**
 * Almost all state is static. The instance holds vertexStateField, and init registers the instance
 * as the listener on both event buses.
 */
public class IntermediaryCore
{
    public static final org.apache.logging.log4j.Logger logger = org.apache.logging.log4j.LogManager.getLogger("Intermediary");
    
    /**
     * Maps old-side blocks to the game blocks that stand for them. init fills the vanilla entries
     * first and the mod-added ones after, and recipe conversion reads the map to resolve Block2
     * parameters.
     */
    public static Map<Block, net.minecraft.block.Block> blockMap = new HashMap<Block, net.minecraft.block.Block>();
    /**
     * Maps old-side items to game items. It holds the vanilla entries, each ItemBridge, and the
     * item form of each block that has a matching ItemBlock2. A recipe that names an item missing
     * here is dropped.
     */
    public static Map<intermediary.minecraft.src.Item, Item> itemMap = new HashMap<intermediary.minecraft.src.Item, Item>();
    public static List<TextureSprite> blocksprites = new ArrayList<TextureSprite>();
    public static List<TextureSprite> itemsprites = new ArrayList<TextureSprite>();

    /**
     * Both atlases are built at the start of init from the list files under /assets/intermediary.
     */
    public static BufferedImage classicBlockAtlas;
    public static BufferedImage classicItemAtlas;
    
    /**
     * Both render IDs stay -1 until init takes two IDs from RenderingRegistry.
     */
    public static int renderID_3DInventory = -1;
    public static int renderID_2DInventory = -1;

    /**
     * Set only after every block, item and recipe has been bridged, and before the event listeners
     * are registered.
     */
    public static boolean initComplete = false;

    /**
     * init looks this field up by reflection, and onPostRender clears it on the renderer after the
     * second pass.
     */
    Field vertexStateField;
    
    /**
     * init passes this tab to every ItemBridge and BlockBridge it creates.
     */
    public static CreativeTabs tabCustom = new CreativeTabs("Intermediary") {
        @SideOnly(Side.CLIENT)
        public net.minecraft.item.Item func_78016_d() {
            return net.minecraft.init.Items.field_151061_bv;
        }
    };

    /**
     * Maps each loaded mod instance to the archive name ModHandler recorded for its class. The
     * value is used as the first sort key and as a log label. The key set is also the set of mods
     * that onPopulateChunk calls.
     */
    public static Map<BaseMod, String> modArchiveMap = new HashMap<BaseMod, String>();
    /**
     * Each mod's addRenderer call fills this shared map during init, and the result is logged
     * afterwards.
     */
    public static Map<Class<? extends Entity>, Render> rendererMap = new HashMap<Class<? extends Entity>, Render>();

    /**
     * Orders mods by their "after:" entries and falls back to a name order. Only "after" is read;
     * any other keyword in a priority entry is ignored.
     */
    public class ModCompare implements Comparator<BaseMod>
    {
        /**
         * Returns 1 (mod0 goes later) when mod0 names mod1 or "*" after "after:", and -1 when mod1
         * does the same for mod0. mod0's list is checked first, so if both use "after:*" the
         * result is 1 whichever order the pair arrives in.
         */
        @Override
        public int compare(BaseMod mod0, BaseMod mod1) {
            String priorities0 = mod0.getPriorities();
            String priorities1 = mod1.getPriorities();
            
            String name0 = mod0.getClass().getSimpleName();
            String name1 = mod1.getClass().getSimpleName();
            
            // Check for after priority
            System.out.println("Sorting: "+name0+" "+name1+" "+priorities0);
            if ((priorities0 != null) && (priorities0.length() > 0)) {
                // Entries may be separated by ';' or ','. For example,
                // "after:mod_Base,after:mod_Ores" splits into two entries, and each of those is
                // split again on ':'.
                String[] split = priorities0.split("[;,]");
                for (int n = 0; n < split.length; n++) {
                    System.out.println("Priority line: "+split[n]);
                    String[] parts = split[n].split(":");
                    // The name is compared with getSimpleName, so "after:mod_Base" matches a mod
                    // whose class is pkg.mod_Base whatever its package is.
                    if ((parts[0].equals("after")) && ((parts[1].equals(name1)) || (parts[1].equals("*")))) return 1;
                }
            }
            if ((priorities1 != null) && (priorities1.length() > 0)) {
                String[] split = priorities1.split("[;,]");
                for (int n = 0; n < split.length; n++) {
                    System.out.println("Priority line: "+split[n]);
                    String[] parts = split[n].split(":");
                    if ((parts[0].equals("after")) && ((parts[1].equals(name0)) || (parts[1].equals("*")))) return -1;
                }
            }
            
            
            // Fall back to alphabetizing
            return (modArchiveMap.get(mod0) + " "+mod0.getClass().getName()).compareTo(modArchiveMap.get(mod1) + " "+mod1.getClass().getName());
            
        }
    
    }
    
    
    /**
     * The order of steps matters. Vanilla entries are captured before any mod code runs, mods are
     * loaded before their additions are bridged, and both maps are filled before recipes are
     * converted.
     */
    public void init(FMLInitializationEvent event) {

        logger.info("Generating classic texture atlases");
        // Each atlas is built from the list file named here.
        classicBlockAtlas = TextureHelper.generateClassicIconAtlas("/assets/intermediary/blocks.txt");
        classicItemAtlas = TextureHelper.generateClassicIconAtlas("/assets/intermediary/items.txt");
        
        try {
            // A copy of each atlas is written as a PNG to the working directory. A write failure
            // is only printed and init continues.
            ImageIO.write(classicBlockAtlas, "png", new File("classicBlockAtlas.png"));
        } catch (IOException e) {
            e.printStackTrace();
        }
        try {
            ImageIO.write(classicItemAtlas, "png", new File("classicItemAtlas.png"));
        } catch (IOException e) {
            e.printStackTrace();
        }
        // These two loadTexture calls run after both atlases have been built.
        ModLoader.getMinecraftInstance().p.loadTexture("terrain.png");
        ModLoader.getMinecraftInstance().p.loadTexture("gui/items.png");

        logger.info("Initializing vanilla compatibility blocks");
        List<Block2> vanillaBlocks = new ArrayList<Block2>();
        List<Item2> vanillaItems = new ArrayList<Item2>();
        // These are the same array references that the later loops read again after the mods have
        // run. At that point, any entry that is not in the vanilla lists is treated as one the
        // mods added.
        Item2[] itemsArray = Item2.itemList;
        Block2[] blocksArray = Block2.blockList;
        for (int n = 0; n < itemsArray.length; n++) {
            if (itemsArray[n] != null) {
                
                if (n != Item2.bridgedIn.bQ) itemsArray[n].isVanillaItem = true;
                
                vanillaItems.add(itemsArray[n]);
            }
        }
        for (int n = 0; n < blocksArray.length; n++) {
            if (blocksArray[n] != null) {
                blocksArray[n].isVanillaBlock = true;
                vanillaBlocks.add(blocksArray[n]);
            }
        }

        logger.info("Initializing mods");
        // The directory is Intermediary/mods under the directory held by field_71412_D. mkdirs
        // creates it if it is missing, and its return value is ignored.
        File modsDir = new File(Minecraft.func_71410_x().field_71412_D, "Intermediary/mods");
        modsDir.mkdirs();
        ModHandler modHandler = new ModHandler(modsDir);
        // The mappings must be loaded before remapArchives runs. Together they fill mappedClasses
        // and classArchiveMap, which the loop below reads.
        modHandler.loadMappings("/assets/intermediary/classes.txt");
        modHandler.remapArchives();

        List<BaseMod> loadedMods = new ArrayList<BaseMod>();
        // Sorting the names fixes the order in which classes are loaded. The order the hooks run
        // in is set later by ModCompare.
        Collections.sort(modHandler.mappedClasses);
        for (String classname : modHandler.mappedClasses) {
            // Drops the six-character suffix, so "pkg/mod_Example.class" becomes
            // "pkg/mod_Example". classArchiveMap is keyed by this slash form.
            classname = classname.substring(0, classname.length() - 6);
            // Only classes whose simple name starts with mod_ are loaded. For example, "mod_Ores"
            // and "pkg/mod_Ores" pass, and "pkg/OreBlock" is skipped.
            if ((!classname.startsWith("mod_")) && (!classname.contains("/mod_"))) continue;
            // Names that contain '$' are nested classes, and they are never treated as mod entry
            // points.
            if (classname.contains("$")) continue;
            try {
                Class c = getClass().getClassLoader().loadClass(classname.replace("/", "."));
                Class<? extends BaseMod> baseclass = c.asSubclass(BaseMod.class);
                BaseMod m = baseclass.newInstance();
                loadedMods.add(m);
                modArchiveMap.put(m, modHandler.classArchiveMap.get(classname));
            }
            catch (Exception e) {
                e.printStackTrace();
                continue;
            }
        }

        // The vanilla entries map to the game items and blocks looked up by the same bQ or bO
        // number.
        for (Item2 item : vanillaItems) itemMap.put(item, net.minecraft.item.Item.func_150899_d(item.bQ));
        for (Block2 block : vanillaBlocks) blockMap.put(block, net.minecraft.block.Block.func_149729_e(block.bO));

        // A comparator that is not consistent can leave the final order depending on the order of
        // the input list. That input order comes from the sorted class names above.
        Collections.sort(loadedMods, new ModCompare());
        System.out.println("Sorted mod classes:");
        for (BaseMod mod : loadedMods) System.out.println("  "+mod.getClass().getSimpleName());
        
        // Save the bound texture and restore it after mods' load methods run
        int oldTexture = GL11.glGetInteger(GL11.GL_TEXTURE_BINDING_2D);
        
        // Each stage runs over every mod before the next stage starts. So every mod's load() has
        // finished before any modsLoaded() runs, and so on through the four stages.
        for (BaseMod mod : loadedMods) {
            logger.info("DEBUG: load(): "+modArchiveMap.get(mod));
            mod.load();
        }
        for (BaseMod mod : loadedMods) { 
            logger.info("DEBUG: modsLoaded(): "+modArchiveMap.get(mod));
            mod.modsLoaded();
        }
        // Each mod adds its entity-class-to-Render pairs to the shared rendererMap.
        for (BaseMod mod : loadedMods) { 
            logger.info("DEBUG: addRenderer(): "+modArchiveMap.get(mod));
            ((intermediary.minecraft.src.BaseMod)mod).addRenderer(rendererMap);
        }
        for (BaseMod mod : loadedMods) {
            logger.info("DEBUG: onRegisterAnimations(): "+modArchiveMap.get(mod));
            mod.onRegisterAnimations();
        }
        
        GL11.glBindTexture(GL11.GL_TEXTURE_2D, oldTexture);

        StaticHandlers.init();

        logger.info("Registered entity renderers:");
        for (Class<? extends Entity> c : rendererMap.keySet()) logger.info("  "+c+" "+rendererMap.get(c));
        
        // Register the 2D and 3D custom block renderers
        this.renderID_2DInventory = RenderingRegistry.getNextAvailableRenderId();
        // The 2D ID is taken first, so it is always lower than the 3D ID. Each CustomBlockRenderer
        // is built with its own ID.
        this.renderID_3DInventory = RenderingRegistry.getNextAvailableRenderId();
        RenderingRegistry.registerBlockHandler(new CustomBlockRenderer(renderID_2DInventory));
        RenderingRegistry.registerBlockHandler(new CustomBlockRenderer(renderID_3DInventory));

        // One ID is used for both the global and the mod registration. The registration uses
        // tracking range 32, update frequency 1 and velocity updates on. Every bridged entity is
        // registered as the single class EntityBridge.
        int entityID = EntityRegistry.findGlobalUniqueEntityId();
        EntityRegistry.registerGlobalEntityID(EntityBridge.class, "IntermediaryEntity", entityID);
        EntityRegistry.registerModEntity(EntityBridge.class, "IntermediaryEntity", entityID, IntermediaryMod.instance, 32, 1, true);
        RenderingRegistry.registerEntityRenderingHandler(EntityBridge.class, new EntityRendererBridge());

        ClientRegistry.registerTileEntity(TileEntityBridge.class, "IntermediaryTE", new TESRBridge());
        
        // Keyed by getBlockID(). The block loop matches each new block's bO against these keys to
        // pair the block with its ItemBlock2.
        Map<Integer, ItemBlock2> itemBlocks = new HashMap<Integer, ItemBlock2>();
        
        logger.info("Processing items added... ");
        for (int n = 0; n < itemsArray.length; n++) {
            if (itemsArray[n] == null) continue;
            if (vanillaItems.contains(itemsArray[n])) continue;

            Item2 item = itemsArray[n];

            boolean isItemBlock = false;
            if (item instanceof ItemBlock2) isItemBlock = true;

            // A null name is replaced with UNNAMED_ITEM_n and written back to the item. Every
            // "item." in the name is then removed. For example, "item.ruby" at index 512 is
            // registered as "intermediary_ruby_512". The index suffix keeps registry names apart
            // when two mods use the same name.
            String name = item.getUnlocalizedName();
            if (name == null) {
                name = "UNNAMED_ITEM_" + n;
                item.setUnlocalizedName(name);
            }
            name = name.replace("item.", "");

            if (!isItemBlock) {
                // Plain items are bridged here. Each one gets an ItemRendererBridge around the
                // mod's own itemRenderer, and its max damage is copied from the old item.
                net.minecraft.item.Item newitem = new ItemBridge(item).func_77637_a(tabCustom);
                logger.info("ITEM: "+newitem.func_77658_a());
                GameRegistry.registerItem(newitem, "intermediary_"+name+"_"+n);
                MinecraftForgeClient.registerItemRenderer(newitem, new ItemRendererBridge(item.itemRenderer));
                newitem.func_77656_e(item.getMaxDamage());
                itemMap.put(item, newitem);
            }
            else {
                logger.info("ITEM (ITEMBLOCK): "+item);
                itemBlocks.put(((ItemBlock2)item).getBlockID(), (ItemBlock2)item);
            }
        }
        
        logger.info("Processing blocks added... ");
        for (int n = 0; n < blocksArray.length; n++) {
            if (blocksArray[n] == null) continue;
            if (vanillaBlocks.contains(blocksArray[n])) continue;

            Block2 block = blocksArray[n];

            String name = block.getUnlocalizedName();
            if (name == null) {
                name = "UNNAMED_BLOCK_" + n;
                block.setUnlocalizedName(name);
            }
            // Same naming scheme as for items: "tile.marble" at index 200 becomes
            // "intermediary_marble_200".
            name = name.replace("tile.", "");
            
            net.minecraft.block.Block newblock = null;
            if (itemBlocks.containsKey(block.bO)) {
                // A block with a matching ItemBlock2 is registered with BlockBridgeItem as its
                // item class, and the ItemBlock2 is given to the BlockBridge.
                newblock = new BlockBridge(block, itemBlocks.get(block.bO)).func_149647_a(tabCustom);
                logger.info("BLOCK+ITEMBLOCK: "+newblock.func_149739_a());
                logger.info("  bID: "+block.bO+" iID: "+itemBlocks.get(block.bO).bQ+" "+block.getClass()+" "+itemBlocks.get(block.bO).getClass());
                GameRegistry.registerBlock(newblock, BlockBridgeItem.class, "intermediary_"+name+"_"+n);


                forge.IItemRenderer oldRenderer = itemBlocks.get(block.bO).itemRenderer; // one the mod registered for its block's id
                // An item renderer is registered only if the mod gave the ItemBlock2 a renderer or
                // the block's render type is 1 or 2. Other blocks keep the default item rendering.
                if ((oldRenderer != null) || (block.getRenderType() == 1) || (block.getRenderType() == 2)) {
                    MinecraftForgeClient.registerItemRenderer(net.minecraft.item.Item.func_150898_a(newblock), new ItemRendererBridge(oldRenderer));
                }
                // The ItemBlock2 maps to the item form of the new block, so recipes that name the
                // ItemBlock2 resolve to that block's item.
                itemMap.put(itemBlocks.get(block.bO), net.minecraft.item.Item.func_150898_a(newblock));
                
            }
            else {
                newblock = new BlockBridge(block).func_149647_a(tabCustom);
                logger.info("BLOCK: "+newblock.func_149739_a()+" bID: "+block.bO);
                GameRegistry.registerBlock(newblock, "intermediary_"+name+"_"+n);
            }
            newblock.func_149672_a(block.getStepSound());
            blockMap.put(block, newblock);
        }


        // This runs after both maps are complete. For example, the params {"XX", "XX", 'X',
        // someBlock2} become two strings, a Character and an ItemStack of the mapped block. A
        // parameter of any other type is silently left out.
        for (RecipeHolder recipe : RecipeHolder.list) {
            net.minecraft.item.ItemStack newStack = BridgeUtil.bridgeItemStackOut(recipe.stack);
            List<Object> objects = new ArrayList<Object>();
            boolean abort = false;
            for (int n = 0; n < recipe.params.length; n++) {
                Object o = recipe.params[n];
                if (o instanceof Item2) {
                    net.minecraft.item.Item item = itemMap.get(o);
                    if (item == null) {
                        abort = true;
                        System.out.println("Can't find map for "+o);
                        break;
                    }
                    objects.add(new net.minecraft.item.ItemStack(item));
                }
                else if (o instanceof Block2) {
                    net.minecraft.block.Block block = blockMap.get(o);
                    if (block == null) {
                        abort = true;
                        System.out.println("Can't find map for "+o);
                        break;
                    }
                    objects.add(new net.minecraft.item.ItemStack(block));
                }
                else if (o instanceof ItemStack2) {
                    objects.add(BridgeUtil.bridgeItemStackOut((ItemStack2)o));
                }
                else if (o instanceof String) {
                    objects.add(o);
                }
                else if (o instanceof Character) {
                    objects.add(o);
                }
            }
            // A single unmapped Item2 or Block2 drops the whole recipe rather than registering it
            // with missing ingredients.
            if (abort) {
                logger.info("Bad Recipe: "+newStack);
                continue;
            }
            if (recipe.isShapeless) GameRegistry.addShapelessRecipe(newStack, objects.toArray());
            else GameRegistry.addRecipe(newStack, objects.toArray());
        }

        // Recipes from CraftingRegistry are not converted parameter by parameter. Each one is
        // wrapped whole in a RecipeBridge and added to the list the crafting manager returns.
        for (Recipe2 recipe : (List<Recipe2>) CraftingRegistry.getInstance().getRecipes()) {
            net.minecraft.item.crafting.CraftingManager.func_77594_a().func_77592_b().add(new RecipeBridge(recipe));
        }

        initComplete = true;
        
        try { vertexStateField = WorldRenderer.class.getDeclaredField("vertexState"); }
        catch (Exception e) { try { vertexStateField = WorldRenderer.class.getDeclaredField("field_147894_y"); } catch (Exception e2) { e2.printStackTrace(); }}
        vertexStateField.setAccessible(true);
        
        // Registration uses two buses because the handlers mix event types. The render, highlight,
        // world and chunk events come through the Forge bus, and the tick and crafted events come
        // through the FML bus.
        MinecraftForge.EVENT_BUS.register(this);
        cpw.mods.fml.common.FMLCommonHandler.instance().bus().register(this);
        NetworkRegistry.INSTANCE.registerGuiHandler(IntermediaryMod.instance, new GuiHelper());
       
    }

    /**
     * Wraps the player, the result stack and the crafting grid in old-side types, then calls every
     * registered ICraftingHandler in turn.
     */
    @SubscribeEvent
    public void onItemCrafted(PlayerEvent.ItemCraftedEvent event)
    {
        PlayerBridge oldPlayer = BridgeUtil.bridgeEntityPlayer(event.player);
        ItemStack2 oldStack = BridgeUtil.bridgeItemStackIn(event.crafting);
        IInventoryBridgeIn oldInventory = new IInventoryBridgeIn(event.craftMatrix);
        for (ICraftingHandler handler : forge.MinecraftForge.craftingHandlers) {
            handler.onTakenFromCrafting(oldPlayer, oldStack, oldInventory);
        }
        // syncOut is called once, after all handlers have run, on the wrapped grid they were all
        // given.
        oldInventory.syncOut();
    }


    
    
    /**
     * inWorldRenderer and inRenderWorldEvent are set together in onPreRender. onPostRender clears
     * inWorldRenderer first and inRenderWorldEvent only after the deferred blocks are drawn.
     */
    public static boolean inWorldRenderer = false;
    public static boolean inRenderWorldEvent = false;
    /**
     * Collects blocks to draw once the chunk's own rendering is done. The list is cleared at both
     * ends of each render event, so no entries carry over between events.
     */
    public static List<BlockRenderLater> blocksToRender = new ArrayList<BlockRenderLater>();
    public static int renderPass;
    
    @SubscribeEvent
    public void onPreRender(RenderWorldEvent.Pre event)
    {
        // Clearing the list here drops anything left over if a previous Post event never ran.
        inWorldRenderer = true;
        inRenderWorldEvent = true;
        blocksToRender.clear();
    }

    @SubscribeEvent
    public void onPostRender(RenderWorldEvent.Post event)
    {
        // Only entries queued for this event's pass are drawn, and only if they are a BlockBridge
        // that accepts this pass.
        this.inWorldRenderer = false;
        for (BlockRenderLater later : blocksToRender) {
            if (later.pass != event.pass) continue;
            if (!(later.block instanceof BlockBridge)) continue;
            BlockBridge block = (BlockBridge)later.block;
            
            if (!block.canRenderInPass(event.pass)) continue;
            
            TextureOverrides.staticTextureOverride = -1;
            // Each deferred block gets its own tessellator draw. The translation is the negated
            // origin read from event.renderer, and the block is drawn at its stored x, y, z.
            // TextureOverrides.staticTextureOverride is reset to -1 both before and after, so no
            // override carries in or out of the block.
            Tessellator.field_78398_a.func_78382_b();
            Tessellator.field_78398_a.func_78373_b(-event.renderer.field_78923_c, -event.renderer.field_78920_d, -event.renderer.field_78921_e);

            event.renderBlocks.func_147805_b(block, later.x, later.y, later.z);
            
            Tessellator.field_78398_a.func_78381_a();
            TextureOverrides.staticTextureOverride = -1;
            
        }
        // The reflected field is cleared only after pass 1. A reflection error is only printed.
        if (event.pass == 1) {
            try {
                vertexStateField.set(event.renderer, null);
            }
            catch (Exception e) {
                e.printStackTrace();
            }
        }
        blocksToRender.clear();
        // After the deferred drawing, the texture from TextureMap.field_110575_b is bound again.
        Minecraft.func_71410_x().func_110434_K().func_110577_a(net.minecraft.client.renderer.texture.TextureMap.field_110575_b);
        this.inRenderWorldEvent = false;
    }
    
    @SubscribeEvent
    public void onHighlightRender(DrawBlockHighlightEvent event) {
        
        // Nothing is passed on when the ray hit nothing. For a hit, each IHighlightHandler gets a
        // new RenderGlobalBridge plus the wrapped player, hit, sub ID, held stack and partial
        // ticks.
        if (event.target.field_72313_a == MovingObjectPosition.MovingObjectType.MISS) return;

        MovingObjectPosition2 mop = new MovingObjectPosition2(event.target);
        ItemStack2 stack = BridgeUtil.bridgeItemStackIn(event.currentItem);

        for (IHighlightHandler handler : forge.MinecraftForgeClient.highlightHandlers) {
            handler.onBlockHighlight(new RenderGlobalBridge(event.context), BridgeUtil.bridgeEntityPlayer(event.player), mop, event.subID, stack, event.partialTicks);
        }
        
    }

    @SubscribeEvent
    public void tickEvent(TickEvent.WorldTickEvent event)
    {
        // Only worlds that are WorldServerMulti instances are handled. Entity sync and im_syncIn
        // run in both START and END phases, and the tick handlers and hooks run only in START.
        if (!(event.world instanceof net.minecraft.world.WorldServerMulti)) return;
        
        syncBridgedEntities(); // before im_syncIn re-reads the player, so what the old side changed is not lost
        intermediary.minecraft.client.Minecraft mc = ModLoader.getMinecraftInstance();
        mc.im_syncIn();

        
        if (event.phase != TickEvent.Phase.START) return;
        
        // Nothing is ticked while the client has no player (field_71439_g is null).
        if (Minecraft.func_71410_x().field_71439_g == null) return;
        
        World w = BridgeUtil.bridgeWorld(event.world);
        // Each handler gets a WORLD tickStart with the bridged world. An exception is only
        // printed, so one failing handler does not stop the rest.
        for (ITickHandler handler : intermediary.fml.common.FMLCommonHandler.tickHandlers) try {
            handler.tickStart(EnumSet.of(TickType.WORLD), null, null, w);
        }
        catch (Exception e) { System.out.println(e); }
        // Each in-game hook mod runs between its StaticHandlers start(false) and end(false). end
        // still runs when onTickInGame throws, because the exception is caught inside the bracket.
        // The partial-tick argument is always 0.0F.
        for (intermediary.minecraft.src.BaseMod mod : ModLoader.inGameHooks.keySet()) {
            StaticHandlers handler = StaticHandlers.handlers.get(mod);
            if (handler != null) handler.start(false);
            try { mod.onTickInGame(0.0F, mc); } catch (Exception e) { System.out.println(e); }
            if (handler != null) handler.end(false);
        }
    }

    public boolean clientInitialized = false;
    public boolean serverInitialized = false;
    public World oldClientWorld = null;
    public World oldServerWorld = null;
    public boolean clientTick = false;
    public boolean serverTick = false;
    
    @SubscribeEvent
    public void clientTickEvent(TickEvent.ClientTickEvent event)
    {
        // With no player or no world, every BridgeUtil entity, inventory and world cache is
        // emptied, so no bridged objects from a previous world survive. The method returns here in
        // both phases.
        if ((Minecraft.func_71410_x().field_71439_g == null) || (Minecraft.func_71410_x().field_71441_e == null)) {
            BridgeUtil.entityInMap.clear();
            BridgeUtil.entityIDMap.clear();
            BridgeUtil.entityOutMap.clear();
            BridgeUtil.InventoryPlayerInMap.clear();
            BridgeUtil.inventoryPlayerSyncs.clear();
            BridgeUtil.worldMaps.clear();
            return;
        }

        if (event.phase == TickEvent.Phase.END) return; // a re-read here would undo what the hooks just changed
        intermediary.minecraft.client.Minecraft mc = ModLoader.getMinecraftInstance();
        mc.im_syncIn();
        

        // Nothing below runs while mc.o is true.
        if (mc.o) return; 

        // Keep the current texture binding across the texture update
        int oldTexture = GL11.glGetInteger(GL11.GL_TEXTURE_BINDING_2D);
        
        mc.p.updateTextures();
                
        
        GL11.glBindTexture(GL11.GL_TEXTURE_2D, oldTexture);
        
            // The client path runs the same tick-handler and hook sequence as tickEvent, on the
            // world from mc.f. Here the StaticHandlers bracket is start(true)/end(true), and
            // syncBridgedEntities is not called.
            World w = mc.f;

            for (ITickHandler handler : intermediary.fml.common.FMLCommonHandler.tickHandlers) try {
                handler.tickStart(EnumSet.of(TickType.WORLD), null, null, w);
            }
            catch (Exception e) { System.out.println(e); }
            for (intermediary.minecraft.src.BaseMod mod : ModLoader.inGameHooks.keySet()) {

                StaticHandlers handler = StaticHandlers.handlers.get(mod);
                if (handler != null) handler.start(true);

                try {
                    mod.onTickInGame(0.0F, mc);
                }
                catch (Exception e) {
                    System.out.println(e);
                }
                if (handler != null) handler.end(true);
            }
        
    }

    
    @SubscribeEvent
    public void onWorldLoadEvent(WorldEvent.Load event)
    {
        // Runs for every world loaded, on either side. Each handler is given a newly bridged world
        // from a separate bridgeWorld call.
        System.out.println("onWorldLoadEvent "+event+" "+event.getPhase());

        // First every tick handler gets a WORLDLOAD tickStart, with exceptions printed. Then every
        // ISaveEventHandler gets onWorldLoad; exceptions there are not caught.
        for (ITickHandler handler : intermediary.fml.common.FMLCommonHandler.tickHandlers) try {
            handler.tickStart(EnumSet.of(TickType.WORLDLOAD), null, null, BridgeUtil.bridgeWorld(event.world));
        }
        catch (Exception e) { System.out.println(e); }

        for (ISaveEventHandler handler : forge.MinecraftForge.saveEventHandlers) {
            handler.onWorldLoad(BridgeUtil.bridgeWorld(event.world));
        }
    }
    
    
    public void onSpawnEvent(net.minecraftforge.event.entity.EntityJoinWorldEvent event)
    {
    }
    
    /**
     * The im_ fields hold the values written by the last sync. A field that now differs from its
     * im_ copy was changed by old-side code, and that change is pushed to the game entity. Then
     * every value and its im_ copy are reloaded from the game entity. For example, with im_posX 10
     * and posX set to 12 by a mod, the game entity is moved to 12 and both fields then read its
     * new position.
     */
    private void syncBridgedEntities() {
        List<String> removeEntities = new ArrayList<String>();
        
        for(String stringID : BridgeUtil.entityInMap.keySet()) {
            net.minecraft.entity.Entity entityNew = BridgeUtil.entityIDMap.get(stringID);
            BridgedEntity entityOld = (BridgedEntity) BridgeUtil.entityInMap.get(stringID);

            if ((entityNew == null) || (entityOld == null)) continue;
            // Dead entries are removed only after the loop, because removing keys from entityInMap
            // while iterating its key set would break the iteration.
            if ((entityNew.field_70128_L) || (entityOld.isDead)) {
                removeEntities.add(stringID);
                continue;
            }
            
            
            if ((entityOld.im_posX != entityOld.posX) || (entityOld.im_posY != entityOld.posY) || (entityOld.im_posZ != entityOld.posZ)) {
                entityNew.func_70107_b(entityOld.posX, entityOld.posY, entityOld.posZ);
            }
            if ((entityOld.im_motionX != entityOld.motionX) || (entityOld.im_motionY != entityOld.motionY) || (entityOld.im_motionZ != entityOld.motionZ)) {
                entityNew.func_70016_h(entityOld.motionX, entityOld.motionY, entityOld.motionZ);
            }
            // Pitch and yaw are pushed together when either one has changed.
            if ((entityOld.im_pitch != entityOld.rotationPitch) || (entityOld.im_yaw != entityOld.rotationYaw)) {
                entityNew.field_70125_A = entityOld.rotationPitch;
                entityNew.field_70177_z = entityOld.rotationYaw;
            }
            
            entityOld.im_motionX = entityOld.motionX = entityNew.field_70159_w;
            entityOld.im_motionY = entityOld.motionY = entityNew.field_70181_x;
            entityOld.im_motionZ = entityOld.motionZ = entityNew.field_70179_y;
            
            entityOld.im_posX = entityOld.posX = entityNew.field_70165_t;
            entityOld.im_posY = entityOld.posY = entityNew.field_70163_u;
            entityOld.im_posZ = entityOld.posZ = entityNew.field_70161_v;

            entityOld.im_yaw = entityOld.rotationYaw = entityNew.field_70177_z;
            entityOld.im_pitch = entityOld.rotationPitch = entityNew.field_70125_A;
            
            if (entityOld instanceof EntityPlayer2) {
                EntityPlayer2 player = (EntityPlayer2)entityOld;
                // Swing state is only pushed from the old side. When swinging stops,
                // field_110158_av and field_70733_aJ on the bridged player are also set to zero.
                if (player.im_isSwinging != player.isSwinging) {
                    player.im_isSwinging = player.bridgedEntityPlayer.field_82175_bq = player.isSwinging;
                    if (!player.isSwinging) {
                        player.bridgedEntityPlayer.field_110158_av = 0;
                        player.bridgedEntityPlayer.field_70733_aJ = 0f;
                    }
                }
            }

            if (entityOld instanceof EntityItem) {
                EntityItem item = (EntityItem)entityOld;
                if (item.bridgedItemEntity != null) {
                    // Age and pickup delay sync in both directions. A change on the old side is
                    // pushed to the bridged item entity; otherwise the game's value is pulled back
                    // into both the field and its im_ copy.
                    if (item.im_age != item.age) {
                        item.im_age = item.bridgedItemEntity.field_70292_b = item.age;
                    }
                    else {
                        item.im_age = item.age = item.bridgedItemEntity.field_70292_b;
                    }
                    if (item.im_delayBeforeCanPickup != item.pickupDelay) {
                        item.im_delayBeforeCanPickup = item.bridgedItemEntity.field_145804_b = item.pickupDelay;
                    }
                    else {
                        item.im_delayBeforeCanPickup = item.pickupDelay = item.bridgedItemEntity.field_145804_b;
                    }
                }
            }
            
        }
        for (String stringID : removeEntities) {
            BridgeUtil.entityIDMap.remove(stringID);
            BridgeUtil.entityInMap.remove(stringID);
        }
        
        // Inventory syncs run after every entity has been synced and stale entries have been
        // removed.
        for (InventoryPlayerSync sync : BridgeUtil.inventoryPlayerSyncs) {
            sync.sync();
        }
        
    }

    public static boolean inWorldGen = false;
    
    /**
     * Every loaded mod's generateSurface gets block coordinates: the chunk coordinate times 16, so
     * chunkX 3 gives 48 and chunkX -2 gives -32. The mods are taken from the key set of
     * modArchiveMap, a HashMap, so they do not run in the sorted load order. inWorldGen is true
     * only while these calls run.
     */
    @SubscribeEvent
    public void onPopulateChunk(PopulateChunkEvent.Post event)
    {
        World world = BridgeUtil.bridgeWorld(event.world);
        inWorldGen = true;
        for (BaseMod mod : modArchiveMap.keySet()) {
            try {
        ((intermediary.minecraft.src.BaseMod)mod).generateSurface(world, event.rand, event.chunkX << 4, event.chunkZ << 4);     
            }
            catch (Exception e) {
                // Only the first stack frame is printed, and the remaining mods still generate for
                // this chunk.
                System.out.println("Exception generating chunk "+event.chunkX+" "+event.chunkZ);
                
                System.out.println(e.getStackTrace()[0]);
            }
        }
        inWorldGen = false;
        
    }
    
    @SubscribeEvent
    public void onItemToss(ItemTossEvent event)
    {
        
    }
    
    
}
