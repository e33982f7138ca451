/*
 * The old RenderGlobal handed to Forge-1.2.5 highlight handlers as their render context; it keeps
 * the native RenderGlobal of the draw it belongs to.
 */
package net.cytevex.intermediary;

import intermediary.minecraft.src.l;

import net.minecraft.client.renderer.RenderGlobal;

public class RenderGlobalBridge extends l {

	public final RenderGlobal bridgedRenderGlobal;

	public RenderGlobalBridge(RenderGlobal renderGlobal) {
		bridgedRenderGlobal = renderGlobal;
	}
}
