import forge.MinecraftForge;
import intermediary.fml.common.FMLCommonHandler;
import intermediary.fml.common.ITickHandler;
import intermediary.minecraft.src.ItemStack2;
import java.util.Arrays;
import java.util.EnumSet;
import java.util.Random;
import net.cytevex.intermediary.EventsTest;

// Hooks every game event: world generation, tick and save handlers, the in-game tick, crafting and block highlight.
public class mod_Ev extends BaseMod implements ITickHandler, forge.ISaveEventHandler, forge.ICraftingHandler, forge.IHighlightHandler {
	public static int ticks, loads;

	public String getVersion() { return "1"; }

	public void load() {
		ModLoader.setInGameHook(this, true, false);
		FMLCommonHandler.instance().registerTickHandler(this);
		MinecraftForge.registerSaveHandler(this);
		MinecraftForge.registerCraftingHandler(this);
		forge.MinecraftForgeClient.registerHighlightHandler(this);
		ModLoader.addAnimation(new tt(3) {
			int frame;
			public void a() { Arrays.fill(a, (byte) ++frame); }
		});
	}

	// Counts how often the bedrock at y=32 reads as air, reads the one at y=33, and sets stone at y=40
	public void generateSurface(xd w, Random r, int x, int z) {
		int hidden = 0;
		for (int n = 0; n < 200; n++) if (w.getBlockId(x + 3, 32, z + 5) == 0) hidden++;
		EventsTest.saw("gen", w, x, z, hidden, w.getBlockId(x + 3, 33, z + 5));
		w.setBlock(x, 40, z, 1);
	}

	// Pushes the player up, as a jump mod does
	public boolean onTickInGame(float f, net.minecraft.client.Minecraft mc) {
		mc.h.motionY = 0.42;
		EventsTest.saw("inGame", ++ticks, loads);
		return true;
	}
	public void tickStart(EnumSet type, Object... data) { EventsTest.saw(type, data[2]); }
	public void tickEnd(EnumSet type, Object... data) {}
	public EnumSet ticks() { return null; }
	public String getLabel() { return "ev"; }
	public void onWorldLoad(intermediary.minecraft.src.World2 w) { EventsTest.saw("load", w); loads++; }

	// Takes one from the first slot and empties the second
	public void onTakenFromCrafting(intermediary.minecraft.src.yw p, ItemStack2 s, intermediary.minecraft.src.io grid) {
		EventsTest.saw("crafted", p, s.c, s.a, grid.k_(0).a);
		grid.a(0, 1);
		grid.a(1, (ItemStack2) null);
	}

	public boolean onBlockHighlight(intermediary.minecraft.src.l c, intermediary.minecraft.src.yw p, intermediary.minecraft.src.pl t, int sub, ItemStack2 held, float partial) {
		EventsTest.saw("highlight", c, p, t, held.c, partial);
		return false;
	}
}
