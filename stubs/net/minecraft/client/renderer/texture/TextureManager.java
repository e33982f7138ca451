// Stand-in for the host (Minecraft 1.7.10 / Forge / FML / LWJGL / LaunchWrapper): only what this project uses.
package net.minecraft.client.renderer.texture;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import javax.imageio.ImageIO;

import net.minecraft.util.ResourceLocation;
import org.lwjgl.opengl.GL11;

/** Textures come from <gameDir>/assets/<domain>/<path>; one that is missing or unreadable is a blank 16x16 image. */
public class TextureManager {
    private final File gameDir;
    private final Map<ResourceLocation, Integer> textureIds = new HashMap<ResourceLocation, Integer>();

    public TextureManager(File gameDir) { this.gameDir = gameDir; }

    /** bindTexture: loads and uploads the texture the first time, then binds its GL name. */
    public void func_110577_a(ResourceLocation location) {
        Integer id = textureIds.get(location);
        if (id == null) {
            File file = new File(gameDir, "assets/" + location.func_110624_b() + "/" + location.func_110623_a());
            textureIds.put(location, id = TextureUtil.func_110987_a(GL11.glGenTextures(), load(file)));
        }
        GL11.glBindTexture(GL11.GL_TEXTURE_2D, id);
    }

    private static BufferedImage load(File file) {
        try {
            BufferedImage image = file.isFile() ? ImageIO.read(file) : null;
            if (image != null) return image;
        }
        catch (IOException e) {
            System.err.println("Cannot read texture " + file + ": " + e);
        }
        return new BufferedImage(16, 16, BufferedImage.TYPE_INT_ARGB);
    }
}
