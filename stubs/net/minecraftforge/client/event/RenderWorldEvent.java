// Stand-in for the host (Minecraft 1.7.10 / Forge / FML / LWJGL / LaunchWrapper): only what this project uses.
package net.minecraftforge.client.event;

import cpw.mods.fml.common.eventhandler.Event;
import net.minecraft.client.renderer.RenderBlocks;
import net.minecraft.client.renderer.WorldRenderer;

public class RenderWorldEvent extends Event {
    public final WorldRenderer renderer;
    public final RenderBlocks renderBlocks;
    public final int pass;

    /**
     * Forge's constructor also takes the ChunkCache being drawn and exposes it as chunkCache; this
     * stub omits it.
     */
    public RenderWorldEvent(WorldRenderer renderer, RenderBlocks renderBlocks, int pass) {
        this.renderer = renderer;
        this.renderBlocks = renderBlocks;
        this.pass = pass;
    }

    public static class Pre extends RenderWorldEvent {
        public Pre(WorldRenderer renderer, RenderBlocks renderBlocks, int pass) { super(renderer, renderBlocks, pass); }
    }

    public static class Post extends RenderWorldEvent {
        public Post(WorldRenderer renderer, RenderBlocks renderBlocks, int pass) { super(renderer, renderBlocks, pass); }
    }
}
