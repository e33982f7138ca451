/*
 * The block handler for every BlockBridge. While a chunk is compiled the block is only queued in
 * IntermediaryCore.blocksToRender (with the pass canRenderInPass just published) and reported as
 * drawn; onPostRender draws the queue later with the classic terrain atlas bound. Drawing uses the
 * bridged block's own render type: a ModLoader model id goes to its mod's renderWorldBlock or
 * renderInvBlock, any other type to the native renderer.
 */
package net.cytevex.intermediary;

import cpw.mods.fml.client.registry.ISimpleBlockRenderingHandler;

import forge.ForgeHooksClient;

import intermediary.minecraft.src.BaseMod;
import intermediary.minecraft.src.ModLoader;
import intermediary.minecraft.src.pb;
import intermediary.minecraft.src.vl;

import net.minecraft.block.Block;
import net.minecraft.client.renderer.RenderBlocks;
import net.minecraft.world.IBlockAccess;

import org.lwjgl.opengl.GL11;

public class CustomBlockRenderer implements ISimpleBlockRenderingHandler {

	final int renderId;

	public CustomBlockRenderer(int renderId) {
		this.renderId = renderId;
	}

	/** Binds the classic terrain atlas, or the block's own texture file if it names one. */
	static void bindTerrain(BlockBridge block) {
		GL11.glBindTexture(GL11.GL_TEXTURE_2D, ModLoader.getMinecraftInstance().p.b("terrain.png"));
		ForgeHooksClient.overrideTexture(block.bridgedBlock);
	}

	public void renderInventoryBlock(Block block, int metadata, int modelId, RenderBlocks renderer) {
		BlockBridge bridge = (BlockBridge) block;
		int oldTexture = GL11.glGetInteger(GL11.GL_TEXTURE_BINDING_2D);
		bindTerrain(bridge);
		bridge.im_returnBridgedRenderer = true;
		int type = bridge.func_149645_b();
		BaseMod mod = ModLoader.customBlockModels.get(type);
		if (mod != null && Boolean.TRUE.equals(ModLoader.shouldRenderInventory.get(type)))
			mod.renderInvBlock(new vl(), (pb) bridge.bridgedBlock, metadata, type);
		else
			renderer.func_147800_a(block, metadata, 1.0F);
		bridge.im_returnBridgedRenderer = false;
		GL11.glBindTexture(GL11.GL_TEXTURE_2D, oldTexture);
	}

	public boolean renderWorldBlock(IBlockAccess world, int x, int y, int z, Block block, int modelId, RenderBlocks renderer) {
		if (IntermediaryCore.inWorldRenderer) {
			// Returning true keeps the chunk's pass from being skipped when it holds only bridged blocks
			IntermediaryCore.blocksToRender.add(new BlockRenderLater(world, x, y, z, block, IntermediaryCore.renderPass));
			return true;
		}
		BlockBridge bridge = (BlockBridge) block;
		bindTerrain(bridge);
		bridge.im_returnBridgedRenderer = true;
		try {
			int type = bridge.func_149645_b();
			BaseMod mod = ModLoader.customBlockModels.get(type);
			if (mod != null)
				return mod.renderWorldBlock(new vl(), BridgeUtil.bridgeBlockAccess(world), x, y, z, (pb) bridge.bridgedBlock, type);
			return renderer.func_147805_b(block, x, y, z);
		} finally {
			bridge.im_returnBridgedRenderer = false;
		}
	}

	public boolean shouldRender3DInInventory(int modelId) {
		return renderId == IntermediaryCore.renderID_3DInventory;
	}

	public int getRenderId() {
		return renderId;
	}
}
