// Stand-in for the host (Minecraft 1.7.10 / Forge / FML / LWJGL / LaunchWrapper): only what this project uses.
package net.minecraft.client.renderer.texture;

import java.awt.image.BufferedImage;
import java.util.HashMap;
import java.util.Map;

/** Keeps the image last uploaded to each GL texture name (there is no GL to hold it). */
public class TextureUtil {
    private static final Map<Integer, BufferedImage> uploaded = new HashMap<Integer, BufferedImage>();

    /** uploadTextureImage: returns the texture name. */
    public static synchronized int func_110987_a(int textureId, BufferedImage image) {
        uploaded.put(textureId, image);
        return textureId;
    }

    /** The image uploaded to a texture name, null if none. */
    public static synchronized BufferedImage getTextureImage(int textureId) {
        return uploaded.get(textureId);
    }
}
