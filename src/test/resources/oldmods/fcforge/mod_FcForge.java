import forge.MinecraftForgeClient;
import net.cytevex.intermediary.OldMods;
import org.lwjgl.opengl.GL11;

// Binds its own texture file and back, gives one item a renderer; FcRod draws from its own file, plain from the atlas.
public class mod_FcForge extends BaseMod {
	public String getVersion() { return "1"; }

	public void load() {
		MinecraftForgeClient.preloadTexture("/fctex.png");
		MinecraftForgeClient.bindTexture("/fctex.png");
		OldMods.log("bound " + GL11.glGetInteger(GL11.GL_TEXTURE_BINDING_2D));
		MinecraftForgeClient.unbindTexture();
		OldMods.log("unbound " + GL11.glGetInteger(GL11.GL_TEXTURE_BINDING_2D));
		MinecraftForgeClient.registerItemRenderer(new yr(3001).bQ, new FcRenderer());
		new FcRod(3002);
		new yr(3003);
	}
}
