/*
 * The one native tile entity renderer for every TileEntityBridge. It draws the bridged tile entity
 * with the old renderer ModLoader.registerTileEntity registered for its class or nearest superclass;
 * a tile entity without one is not drawn.
 */
package net.cytevex.intermediary;

import intermediary.minecraft.src.aar;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;
import net.minecraft.tileentity.TileEntity;

public class TESRBridge extends TileEntitySpecialRenderer {

	public static Map<Class<?>, aar> tesrList = new HashMap<Class<?>, aar>();

	public void func_147500_a(TileEntity te, double x, double y, double z, float partialTicks) {
		if (!(te instanceof TileEntityBridge)) return;
		TileEntityBridge bridge = (TileEntityBridge) te;
		if (bridge.bridgedTE == null) return;
		for (Class<?> c = bridge.bridgedTE.getClass(); c != null; c = c.getSuperclass()) {
			aar renderer = tesrList.get(c);
			if (renderer != null) {
				renderer.a(bridge.bridgedTE, x, y, z, partialTicks);
				return;
			}
		}
	}
}
