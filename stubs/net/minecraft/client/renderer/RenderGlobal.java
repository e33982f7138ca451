// Stand-in for the host (Minecraft 1.7.10 / Forge / FML / LWJGL / LaunchWrapper): only what this project uses.
package net.minecraft.client.renderer;

/** The world renderer, passed along in DrawBlockHighlightEvent. */
public class RenderGlobal {
}
