/*
 * Native Render that draws bridged entities with their registered BridgedRenderer. The entity must
 * be an EntityBridge. Its wrapped BridgedEntity's class selects a renderer from
 * IntermediaryCore.rendererMap.
 */
package net.cytevex.intermediary;

import intermediary.minecraft.src.BridgedEntity;
import intermediary.minecraft.src.BridgedRenderManager;
import intermediary.minecraft.src.BridgedRenderer;
import intermediary.minecraft.src.ModLoader;

import net.minecraft.client.renderer.entity.Render;
import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

public class EntityRendererBridge extends Render
{
	public void func_76986_a(Entity entity, double x, double y, double z, float yaw, float pitch)
	{
		// The cast throws if any other entity type is given to this renderer. A missing wrapped
		// entity or a missing renderer skips the frame quietly.
		BridgedEntity oldEntity = ((EntityBridge) entity).bridgedEntity;
		
		if (oldEntity == null) return;
		
		BridgedRenderer bridgedRenderer = (BridgedRenderer) IntermediaryCore.rendererMap
				.get(oldEntity.getClass());
		if (bridgedRenderer == null) return;
		
		String tex = oldEntity.getEntityName();
		// The string from getEntityName is used as a texture key and bound before drawing.
		if (tex != null)
		{
			GL11.glBindTexture(GL11.GL_TEXTURE_2D, ModLoader.getMinecraftInstance().p
					.getTexture(tex));
		}
		
		// The render manager is created lazily on first draw and then reused by that renderer.
		if (bridgedRenderer.renderManager == null)
		{
			bridgedRenderer.renderManager = new BridgedRenderManager();
		}
		
		bridgedRenderer.doRender(oldEntity, x, y, z, yaw, pitch);
		
	}
	
	@Override
	protected ResourceLocation func_110775_a(Entity entity)
	{
		System.out.println("TEXTEURE");
		return null;
	}
	
}
