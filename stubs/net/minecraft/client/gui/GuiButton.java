// Stand-in for the host (Minecraft 1.7.10 / Forge / FML / LWJGL / LaunchWrapper): only what this project uses.
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;
import net.minecraft.util.ResourceLocation;

public class GuiButton extends Gui {
    protected static final ResourceLocation field_146122_a = new ResourceLocation("textures/gui/widgets.png");
    public int field_146127_k;
    public int field_146128_h, field_146129_i;
    public int field_146120_f, field_146121_g;
    public String field_146126_j;
    public boolean field_146124_l = true;
    public boolean field_146125_m = true;
    protected boolean field_146123_n;

    public GuiButton(int id, int x, int y, int width, int height, String text) {
        field_146127_k = id;
        field_146128_h = x;
        field_146129_i = y;
        field_146120_f = width;
        field_146121_g = height;
        field_146126_j = text;
    }

    /** drawButton */
    public void func_146112_a(Minecraft mc, int mouseX, int mouseY) {
        if (!field_146125_m) return;
        mc.func_110434_K().func_110577_a(field_146122_a);
        field_146123_n = mouseX >= field_146128_h && mouseY >= field_146129_i && mouseX < field_146128_h + field_146120_f && mouseY < field_146129_i + field_146121_g;
        int state = !field_146124_l ? 0 : field_146123_n ? 2 : 1;
        func_73729_b(field_146128_h, field_146129_i, 0, 46 + state * 20, field_146120_f / 2, field_146121_g);
        func_73729_b(field_146128_h + field_146120_f / 2, field_146129_i, 200 - field_146120_f / 2, 46 + state * 20, field_146120_f / 2, field_146121_g);
        // Unlike the game's button, which lets a colour set on the button override these three,
        // this stub always picks one of them; it also sets no GL colour or blending before drawing
        // the quads.
        int color = !field_146124_l ? 10526880 : field_146123_n ? 16777120 : 14737632;
        func_73732_a(mc.field_71466_p, field_146126_j, field_146128_h + field_146120_f / 2, field_146129_i + (field_146121_g - 8) / 2, color);
    }

    /** mousePressed: true when the button is enabled, shown and under the mouse. */
    public boolean func_146116_c(Minecraft mc, int x, int y) {
        return field_146124_l && field_146125_m && x >= field_146128_h && y >= field_146129_i && x < field_146128_h + field_146120_f && y < field_146129_i + field_146121_g;
    }

    /** mouseReleased: nothing in the base button. */
    public void func_146118_a(int x, int y) {}
}
