// Stand-in for the host (Minecraft 1.7.10 / Forge / FML / LWJGL / LaunchWrapper): only what this project uses.
package net.minecraft.client.shader;

/** The saved buffer of a translucent chunk pass (only its type is used). */
public class TesselatorVertexState {
}
