/*
 * Client-side hooks for textures and item rendering. Item renderers are stored on the item at its
 * id in yr.e and read back through a stack's item; highlight handlers go into a public list.
 * bindTexture and unbindTexture first finish any tessellator draw in progress and restart it, then
 * bind either a named texture or terrain.png. Sound and render-context registrations keep nothing.
 */
package forge;

import intermediary.minecraft.src.ModLoader;
import intermediary.minecraft.src.ItemStack2;
import intermediary.minecraft.src.adz;
import intermediary.minecraft.src.ahu;
import intermediary.minecraft.src.yr;

import java.util.ArrayList;
import java.util.List;

import net.cytevex.intermediary.IntermediaryMod;

import org.lwjgl.opengl.GL11;

public class MinecraftForgeClient {

	public static boolean isInBlockRenderer = false;
	public static boolean isInItemRenderer = false;
	
	public static void preloadTexture(String texture) {
		IntermediaryMod.logger.info("MinecraftForgeClient.preloadTexture: " + texture);
		ahu.a.e.b(texture);
	}

	public static void registerItemRenderer(int id, IItemRenderer renderer) {
		IntermediaryMod.logger.info("MinecraftForgeClient.registerItemRenderer: " + id + " " + renderer);
		// The raw id indexes yr.e with no check: an id outside the array throws
		// ArrayIndexOutOfBoundsException and an empty slot throws NullPointerException. A later
		// registration for the same id replaces the earlier renderer.
		yr.e[id].itemRenderer = renderer;
	}

	public static void registerSoundHandler(ISoundHandler soundHandler) {
	}

	public static List<IHighlightHandler> highlightHandlers = new ArrayList<IHighlightHandler>();
	
	public static void registerHighlightHandler(IHighlightHandler handler) {
		IntermediaryMod.logger.info("MinecraftForgeClient.registerHighlightHandler: " + handler);
		highlightHandlers.add(handler);
	}

	public static void bindTexture(String texturename) {
		// If the tessellator is drawing (draw does not throw), that draw is finished before binding
		// and a new one started
		boolean startQuads = true;
		
		try {
			adz.a.a();
		} catch (Exception e) {
			startQuads = false;
		}		
		
		// Restart only when the finishing call succeeded, so binding never opens a draw that was
		// not open before.
		if (startQuads)
			adz.a.b();		
		
		GL11.glBindTexture(GL11.GL_TEXTURE_2D, ahu.a.e.b(texturename));    
	}

	public static void unbindTexture() {

		// If the tessellator is drawing (draw does not throw), that draw is finished before binding
		// and a new one started
		boolean doQuads = true;
		
		try {
			adz.a.a();
		} catch (Exception e) {
			doQuads = false;
		}		

		if (doQuads)
			adz.a.b();		
		
		// Rebinds terrain.png rather than whatever texture was bound before the last bindTexture.
		GL11.glBindTexture(GL11.GL_TEXTURE_2D, ModLoader.getMinecraftInstance().p.b("terrain.png"));
	}

	public static int getRenderPass() {
		// Delegates to the newer Forge client hooks for the current world render pass.
		return net.minecraftforge.client.ForgeHooksClient.getWorldRenderPass();
	}

	public static void registerRenderContextHandler(String texture, int i, IRenderContextHandler renderer) {
		IntermediaryMod.logger.info("MinecraftForgeClient.registerRenderContextHandler");
		
	}

	public static void bindTexture(String texturename, int level) {
		// The level argument is ignored
		bindTexture(texturename);
	}

	public static IItemRenderer getItemRenderer(ItemStack2 stack, IItemRenderer.ItemRenderType type) {
		// Reads the renderer that registerItemRenderer stored on the stack's item; the render type
		// is not consulted.
		return stack.a().itemRenderer;
	}

}
