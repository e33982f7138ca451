// Stand-in for the host (Minecraft 1.7.10 / Forge / FML / LWJGL / LaunchWrapper): only what this project uses.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.entity.RenderItem;

public class GuiScreen extends Gui {
    protected static RenderItem field_146296_j = new RenderItem();
    protected Minecraft field_146297_k;
    public int field_146294_l;
    public int field_146295_m;
    protected List field_146292_n = new ArrayList();
    protected FontRenderer field_146289_q;
    private GuiButton field_146290_a;

    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
        for (Object button : field_146292_n) ((GuiButton) button).func_146112_a(field_146297_k, mouseX, mouseY);
    }

    /** keyTyped: Escape (1) closes the screen. */
    protected void func_73869_a(char c, int key) {
        if (key == 1) {
            field_146297_k.func_147108_a(null);
            field_146297_k.func_71381_h();
        }
    }

    /** mouseClicked: a left click presses the button under the mouse. */
    protected void func_73864_a(int x, int y, int button) {
        if (button != 0) return;
        for (Object o : new ArrayList(field_146292_n)) {
            GuiButton b = (GuiButton) o;
            if (!b.func_146116_c(field_146297_k, x, y)) continue;
            field_146290_a = b;
            func_146284_a(b);
        }
    }

    /** mouseMovedOrUp: releasing the left button releases the pressed button. */
    protected void func_146286_b(int x, int y, int which) {
        if (field_146290_a == null || which != 0) return;
        field_146290_a.func_146118_a(x, y);
        field_146290_a = null;
    }

    /** actionPerformed: nothing in the base screen. */
    protected void func_146284_a(GuiButton button) {}

    public void func_146280_a(Minecraft mc, int width, int height) {
        field_146297_k = mc;
        field_146289_q = mc.field_71466_p;
        field_146294_l = width;
        field_146295_m = height;
        field_146292_n.clear();
        func_73866_w_();
    }

    /** initGui: nothing in the base screen. */
    public void func_73866_w_() {}

    /** updateScreen: nothing in the base screen. */
    public void func_73876_c() {}

    /** onGuiClosed: nothing in the base screen. */
    public void func_146281_b() {}

    public boolean func_73868_f() { return true; }
}
