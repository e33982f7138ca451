package forge;

import intermediary.minecraft.src.ModLoader;
import intermediary.minecraft.src.pb;
import intermediary.minecraft.src.vl;

import org.lwjgl.opengl.GL11;

public class ForgeHooksClient {
	
	
	/**
     * Binds the texture file supplied by the object if it is an
     * ITextureProvider; otherwise does nothing.
     * 
     * @param block The object that will be rendered
     * 
     */
    public static void overrideTexture(Object block)
    {
        String texturename = null;
        if (block instanceof ITextureProvider)
        {
        	texturename = ((ITextureProvider)block).getTextureFile();
        }
        
        if (texturename == null) return;

        GL11.glBindTexture(GL11.GL_TEXTURE_2D, ModLoader.getMinecraftInstance().p.b(texturename));
    }

    public static void beforeBlockRender(pb block, vl renderer) { }

    public static void afterBlockRender(pb block, vl renderer) { }
}
