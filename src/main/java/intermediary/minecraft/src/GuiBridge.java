/*
 * Forwards drawing calls to a wrapped Gui. The string methods ignore the FontRenderer argument and
 * use the client's field_71466_p, and they need bridgedBaseGui set beforehand.
 * drawTexturedModalRect creates a plain Gui on first use, and drawBackground does nothing.
 */
package intermediary.minecraft.src;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Gui;

public class GuiBridge {
    protected float zLevel = 0.0F;
    public Gui bridgedBaseGui = null;

    public void drawCenteredString(FontRenderer fontRenderer, String s, int x, int y, int color) {
        bridgedBaseGui.func_73732_a(Minecraft.func_71410_x().field_71466_p, s, x, y, color);
    }

    public void drawString(FontRenderer fontRenderer, String s, int x, int y, int color) {
        bridgedBaseGui.func_73731_b(Minecraft.func_71410_x().field_71466_p, s, x, y, color);
    }

    public void drawTexturedModalRect(int x, int y, int u, int v, int width, int height) {
        if (bridgedBaseGui == null) bridgedBaseGui = new Gui();
        bridgedBaseGui.func_73729_b(x, y, u, v, width, height);
    }

    protected void drawBackground(int n1, int n2, int n3, int n4, int n5, int n6) {
    }
}
