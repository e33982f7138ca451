// Stand-in for the host (Minecraft 1.7.10 / Forge / FML / LWJGL / LaunchWrapper): only what this project uses.
package net.minecraft.client.renderer.texture;

/** What blocks and items register their icons with (only its type is used). */
public interface IIconRegister {
}
