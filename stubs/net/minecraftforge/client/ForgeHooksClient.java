// Stand-in for the host (Minecraft 1.7.10 / Forge / FML / LWJGL / LaunchWrapper): only what this project uses.
package net.minecraftforge.client;

public class ForgeHooksClient {
    /** The pass the chunk renderer is drawing (0 opaque, 1 translucent), set by it; -1 outside chunk rendering. */
    public static int worldRenderPass = -1;

    public static int getWorldRenderPass() { return worldRenderPass; }
}
