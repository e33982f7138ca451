// Stand-in for the host (Minecraft 1.7.10 / Forge / FML / LWJGL / LaunchWrapper): only what this project uses.
package org.lwjgl.opengl;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.HashMap;
import java.util.Map;

/** No GL context: keeps the state the project sets and reads back (bound textures, the translation of the current matrix). */
public final class GL11 {
    public static final int GL_TEXTURE_2D = 0x0DE1;
    public static final int GL_TEXTURE_BINDING_2D = 0x8069;

    private static final Map<Integer, Integer> boundTextures = new HashMap<Integer, Integer>();
    private static int nextTextureName = 1;
    private static float[] translation = new float[3];
    private static final Deque<float[]> matrixStack = new ArrayDeque<float[]>();

    private GL11() {}

    public static synchronized int glGenTextures() { return nextTextureName++; }

    public static synchronized void glBindTexture(int target, int texture) { boundTextures.put(target, texture); }

    public static synchronized int glGetInteger(int pname) {
        if (pname == GL_TEXTURE_BINDING_2D) {
            Integer bound = boundTextures.get(GL_TEXTURE_2D);
            return bound == null ? 0 : bound;
        }
        throw new IllegalArgumentException("glGetInteger: unsupported pname " + pname);
    }

    public static synchronized void glTranslatef(float x, float y, float z) {
        translation[0] += x;
        translation[1] += y;
        translation[2] += z;
    }

    public static synchronized void glPushMatrix() { matrixStack.push(translation.clone()); }

    public static synchronized void glPopMatrix() { translation = matrixStack.pop(); }

    /** The translation part of the current modelview matrix (what glTranslatef calls added up to). */
    public static synchronized float[] getTranslation() { return translation.clone(); }
}
