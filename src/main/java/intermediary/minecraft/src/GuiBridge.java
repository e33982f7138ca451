package intermediary.minecraft.src;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Gui;

public class GuiBridge {
    protected float zLevel = 0.0F;
    public Gui bridgedBaseGui = null;

    public void drawCenteredString(FontRenderer fontRenderer, String s, int n1, int n2, int n3) {
        bridgedBaseGui.func_73732_a(Minecraft.func_71410_x().field_71466_p, s, n1, n2, n3);
    }

    public void drawString(FontRenderer fontRenderer, String s, int n1, int n2, int n3) {
        bridgedBaseGui.func_73731_b(Minecraft.func_71410_x().field_71466_p, s, n1, n2, n3);
    }

    public void drawTexturedModalRect(int n1, int n2, int n3, int n4, int n5, int n6) {
        if (bridgedBaseGui == null) bridgedBaseGui = new Gui();
        bridgedBaseGui.func_73729_b(n1, n2, n3, n4, n5, n6);
    }

    protected void drawBackground(int n1, int n2, int n3, int n4, int n5, int n6) {
    }
}
