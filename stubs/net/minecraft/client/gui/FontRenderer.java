// Stand-in for the host (Minecraft 1.7.10 / Forge / FML / LWJGL / LaunchWrapper): only what this project uses.
package net.minecraft.client.gui;

/** Measures text (6 px a character, 4 a space, formatting codes none); draws nothing (there is no screen). */
public class FontRenderer {
    public int func_78256_a(String text) {
        if (text == null) return 0;
        int width = 0;
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c == '\u00a7') i++;
            else width += c == ' ' ? 4 : 6;
        }
        return width;
    }

    /** drawStringWithShadow: returns the x the shadowed text ends at. */
    public int func_78261_a(String text, int x, int y, int color) {
        return x + func_78256_a(text) + 1;
    }
}
