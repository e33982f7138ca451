/*
 * Wraps the game instance returned by func_71410_x behind the old client API that bridged mods
 * call. Construction and each im_syncIn call copy a player, a world, two ints and two flags from
 * the live game into public fields; on the server side the player is found by name through
 * MinecraftServer, and the world falls back to the server's first world. Static helpers delegate
 * to the game class, and a(vp) opens screens with the player from the last sync.
 */
package intermediary.minecraft.client;

import cpw.mods.fml.common.FMLCommonHandler;

import intermediary.minecraft.src.aaw;
import intermediary.minecraft.src.acq;
import intermediary.minecraft.src.adl;
import intermediary.minecraft.src.aiy;
import intermediary.minecraft.src.cw;
import intermediary.minecraft.src.fc;
import intermediary.minecraft.src.gi;
import intermediary.minecraft.src.hu;
import intermediary.minecraft.src.ki;
import intermediary.minecraft.src.lr;
import intermediary.minecraft.src.nl;
import intermediary.minecraft.src.sd;
import intermediary.minecraft.src.vp;
import intermediary.minecraft.src.vq;
import intermediary.minecraft.src.World2;

import java.io.File;

import net.cytevex.intermediary.BridgeUtil;
import net.cytevex.intermediary.GuiHelper;
import net.cytevex.intermediary.IntermediaryMod;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.server.MinecraftServer;

public class Minecraft {

	public Minecraft()
	{
		//Initialize a sync
		im_syncIn();
		A = new hu(bridgedMinecraft.field_71474_y);
		F = bridgedMinecraft.field_71412_D;
		k.b = bridgedMinecraft.func_110432_I().func_111285_a();
	}
	
	//Sync world, player and display state from the bridged game; on the server side the player and world come from the server
	public void im_syncIn()
	{		
    	// Refetched on every sync, so each sync reads the current game instance.
    	bridgedMinecraft = net.minecraft.client.Minecraft.func_71410_x();
    	
    	// f is cleared at the start of each sync: with no player on the client it stays null, and
    	// on the server it reaches the fallback below.
    	f = null;
    	if (bridgedMinecraft.field_71439_g != null) {
    		
    		if (FMLCommonHandler.instance().getEffectiveSide().isServer()) {
        		// The player is matched by name, so h wraps the server's entity for that player
        		// rather than the client one.
        		String playername = bridgedMinecraft.field_71439_g.func_70005_c_();        		        		        		
        		EntityPlayer player = MinecraftServer.func_71276_C().func_71203_ab().func_152612_a(playername);
        		
        		h = (vq)BridgeUtil.bridgeEntityPlayer(player);
        	}
        	else
        		h = (vq)BridgeUtil.bridgeEntityPlayer(bridgedMinecraft.field_71439_g);
        		    		        	
        	// The world comes from the bridged player, so f and h stay in step.
        	f = h.k;
    	}
    	
    	else
    		h = null;

    	if (FMLCommonHandler.instance().getEffectiveSide().isServer())
    	{
    		if (f == null) {
			
				// With an empty world array, f stays null.
				if (MinecraftServer.func_71276_C().field_71305_c.length > 0) {
					f = BridgeUtil.bridgeWorld(MinecraftServer.func_71276_C().field_71305_c[0]);
				}
    		}
    	}
    	
    	d = bridgedMinecraft.field_71443_c;
    	e = bridgedMinecraft.field_71440_d;
    	o = bridgedMinecraft.func_147113_T();
    	
    	// i holds the same object as h, so it is null whenever h is.
    	i = h;
    	R = bridgedMinecraft.field_71415_G;
    	
	}
	
	public static intermediary.minecraft.src.World im_lastWorld = null;
	
	public World2 f;
	public aaw p = new aaw();
	public nl q = new nl();
	
	public int d;
	public int e;
	
	public hu A;
	
    public boolean R;
	
	public cw j = new cw();
	
	public sd C = new sd();
	
	public aiy w = new aiy();
	public gi E = new gi();
	
	public vq h;	
	public vp s = null;
	public File F;
	public boolean o = false;
	public ki c = new ki();
	public fc k = new fc();
	public lr u = new lr();
	public acq i;

	public static boolean r() {
		return net.minecraft.client.Minecraft.func_71382_s();
	}

	/**
	 * mkdirs runs on every call and leaves an existing directory as it is.
	 */
	public static File b() {
		File dir = new File(net.minecraft.client.Minecraft.func_71410_x().field_71412_D.getPath(), "Intermediary");
		dir.mkdirs();
		return dir;
	}

	public static boolean t() {
		return net.minecraft.client.Minecraft.func_71379_u();
	}

	public void h() {
		bridgedMinecraft.func_71364_i();
	}

	public adl q() {
		return null;
	}

	/**
	 * Field initializers run before the constructor body, so this is set before the first
	 * im_syncIn, which then refreshes it.
	 */
	net.minecraft.client.Minecraft bridgedMinecraft = net.minecraft.client.Minecraft.func_71410_x();
	
	/**
	 * Uses h as of the last im_syncIn; nothing here syncs again.
	 */
	public void a(vp gui) {
		IntermediaryMod.logger.info("Minecraft.displayGuiScreen: " + gui);
		
		GuiHelper.openModLoaderGui(h, gui);
	}

	public boolean l() {
		return false;
	}
}
