/*
 * Native item renderer for bridged items. With an old Forge renderer, render types and helpers are
 * mapped by name (the native EQUIPPED_FIRST_PERSON counts as EQUIPPED) and the stack and render
 * data are converted. Without one, the item's classic icon is drawn as a flat quad: in the
 * inventory over the 16x16 slot, in the world over one block unit, with the classic items atlas
 * bound (the terrain atlas for item blocks, or the item's own texture file).
 */
package net.cytevex.intermediary;

import forge.ForgeHooksClient;

import intermediary.minecraft.src.ModLoader;
import intermediary.minecraft.src.vl;

import net.minecraft.client.renderer.RenderBlocks;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.entity.Entity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.IIcon;
import net.minecraftforge.client.IItemRenderer;

import org.lwjgl.opengl.GL11;

public class ItemRendererBridge implements IItemRenderer {

	final forge.IItemRenderer bridgedRenderer;

	public ItemRendererBridge(forge.IItemRenderer renderer) {
		bridgedRenderer = renderer;
	}

	static forge.IItemRenderer.ItemRenderType oldType(ItemRenderType type) {
		if (type == ItemRenderType.EQUIPPED_FIRST_PERSON) return forge.IItemRenderer.ItemRenderType.EQUIPPED;
		return forge.IItemRenderer.ItemRenderType.valueOf(type.name());
	}

	public boolean handleRenderType(ItemStack item, ItemRenderType type) {
		if (bridgedRenderer != null) return bridgedRenderer.handleRenderType(BridgeUtil.bridgeItemStackIn(item), oldType(type));
		return type != ItemRenderType.FIRST_PERSON_MAP;
	}

	public boolean shouldUseRenderHelper(ItemRenderType type, ItemStack item, ItemRendererHelper helper) {
		if (bridgedRenderer != null) return bridgedRenderer.shouldUseRenderHelper(oldType(type), BridgeUtil.bridgeItemStackIn(item), forge.IItemRenderer.ItemRendererHelper.valueOf(helper.name()));
		// Dropped items bob and turn like native ones
		return type == ItemRenderType.ENTITY && (helper == ItemRendererHelper.ENTITY_ROTATION || helper == ItemRendererHelper.ENTITY_BOBBING);
	}

	public void renderItem(ItemRenderType type, ItemStack item, Object... data) {
		if (bridgedRenderer != null) {
			Object[] oldData = new Object[data.length];
			for (int n = 0; n < data.length; n++) {
				if (data[n] instanceof RenderBlocks) oldData[n] = new vl();
				else if (data[n] instanceof Entity) oldData[n] = BridgeUtil.bridgeEntityIn((Entity) data[n]);
				else oldData[n] = data[n];
			}
			bridgedRenderer.renderItem(oldType(type), BridgeUtil.bridgeItemStackIn(item), oldData);
			return;
		}
		boolean block = item.func_77973_b() instanceof BlockBridgeItem;
		GL11.glBindTexture(GL11.GL_TEXTURE_2D, ModLoader.getMinecraftInstance().p.b(block ? "terrain.png" : "gui/items.png"));
		if (block) ForgeHooksClient.overrideTexture(((BlockBridgeItem) item.func_77973_b()).bridgedBlock);
		else if (item.func_77973_b() instanceof ItemBridge) ForgeHooksClient.overrideTexture(((ItemBridge) item.func_77973_b()).bridgedItem);

		IIcon icon = item.func_77973_b().func_77617_a(item.func_77960_j());
		double size = type == ItemRenderType.INVENTORY ? 16 : 1;
		// The icon's bottom edge is y=16 in the GUI (y points down) and y=0 in the world
		double bottom = type == ItemRenderType.INVENTORY ? size : 0, top = size - bottom;
		Tessellator t = Tessellator.field_78398_a;
		t.func_78382_b();
		t.func_78374_a(0, bottom, 0, icon.func_94209_e(), icon.func_94210_h());
		t.func_78374_a(size, bottom, 0, icon.func_94212_f(), icon.func_94210_h());
		t.func_78374_a(size, top, 0, icon.func_94212_f(), icon.func_94206_g());
		t.func_78374_a(0, top, 0, icon.func_94209_e(), icon.func_94206_g());
		t.func_78381_a();
	}
}
