// Stand-in for the host (Minecraft 1.7.10 client with its integrated server, as FML starts it): the game side of the launcher.
package net.minecraft.client.main;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.gameevent.TickEvent;
import cpw.mods.fml.relauncher.Side;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityClientPlayerMP;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.Item;
import net.minecraft.item.crafting.CraftingManager;
import net.minecraft.launchwrapper.Launch;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.Session;
import net.minecraft.world.WorldServer;
import net.minecraft.world.WorldServerMulti;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.terraingen.PopulateChunkEvent;
import net.minecraftforge.event.world.WorldEvent;

public class Main {
    public static final String MOD_CLASS = "net.cytevex.intermediary.IntermediaryMod";
    public static Object mod;
    public static WorldServerMulti serverWorld;
    public static EntityPlayerMP serverPlayer;

    /** Boots the mod on a game folder, loads a world with a player, populates one chunk, ticks, and prints the registrations. */
    public static void main(String[] args) throws Exception {
        start(new File(args.length > 0 ? args[0] : "."));
        MinecraftForge.EVENT_BUS.post(new PopulateChunkEvent.Post(null, serverWorld, new Random(1), 0, 0, false));
        for (int n = 0; n < 3; n++) tick();
        for (String name : Block.blockRegistry.func_148742_b()) if (!name.startsWith("minecraft:")) System.out.println("Block " + name + " id " + Block.blockRegistry.func_148757_b(Block.blockRegistry.func_82594_a(name)));
        for (String name : Item.itemRegistry.func_148742_b()) if (!name.startsWith("minecraft:")) System.out.println("Item " + name + " id " + Item.itemRegistry.func_148757_b(Item.itemRegistry.func_82594_a(name)));
        System.out.println("Recipes: " + CraftingManager.func_77594_a().func_77592_b().size());
    }

    /** The game starts, FML constructs the mod and initialises it, then the integrated server and the client load a world with a player. */
    public static Object start(File gameDir) throws Exception {
        Session session = new Session("Player", "0", "0", "legacy");
        Minecraft mc = new Minecraft(session, 854, 480, gameDir);
        // the game jar's resources (assets/minecraft/textures/...) are on the class path; here the game folder holds them
        Launch.classLoader.addURL(gameDir.toURI().toURL());
        MinecraftServer server = new MinecraftServer();
        Class<?> c = Class.forName(MOD_CLASS);
        mod = c.newInstance();
        for (Field f : c.getDeclaredFields()) if (f.isAnnotationPresent(Mod.Instance.class)) f.set(null, mod);
        for (Method m : c.getDeclaredMethods()) if (m.isAnnotationPresent(Mod.EventHandler.class)) m.invoke(mod, new FMLInitializationEvent());

        serverWorld = new WorldServerMulti(null, 0, new WorldServer(null, 0, 1L));
        server.field_71305_c = new WorldServer[] { serverWorld };
        serverPlayer = new EntityPlayerMP(server, serverWorld, session.func_111285_a());
        server.func_71203_ab().func_72377_c(serverPlayer);
        mc.field_71441_e = new WorldClient(0, 1L);
        mc.field_71439_g = new EntityClientPlayerMP(mc, mc.field_71441_e, session);
        MinecraftForge.EVENT_BUS.post(new WorldEvent.Load(serverWorld));
        return mod;
    }

    /** One game tick: the client tick on the client side, then the server world's tick on the server side. */
    public static void tick() {
        FMLCommonHandler fml = FMLCommonHandler.instance();
        for (TickEvent.Phase phase : TickEvent.Phase.values()) fml.bus().post(new TickEvent.ClientTickEvent(phase));
        fml.setEffectiveSide(Side.SERVER);
        for (TickEvent.Phase phase : TickEvent.Phase.values()) fml.bus().post(new TickEvent.WorldTickEvent(Side.SERVER, phase, serverWorld));
        serverWorld.func_72835_b();
        serverWorld.func_72939_s();
        fml.setEffectiveSide(Side.CLIENT);
    }
}
