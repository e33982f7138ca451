// Stand-in for the host (Minecraft 1.7.10 / Forge / FML / LWJGL / LaunchWrapper): only what this project uses.
package net.minecraft.client.gui.inventory;

import net.minecraft.client.gui.GuiScreen;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.Slot;
import org.lwjgl.opengl.GL11;

public abstract class GuiContainer extends GuiScreen {
    protected int field_146999_f = 176;
    protected int field_147000_g = 166;
    public Container field_147002_h;
    protected int field_147003_i;
    protected int field_147009_r;

    public GuiContainer(Container container) {
        field_147002_h = container;
    }

    public void func_73866_w_() {
        super.func_73866_w_();
        field_146297_k.field_71439_g.field_71070_bA = field_147002_h;
        field_147003_i = (field_146294_l - field_146999_f) / 2;
        field_147009_r = (field_146295_m - field_147000_g) / 2;
    }

    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
        func_146976_a(partialTicks, mouseX, mouseY);
        super.func_73863_a(mouseX, mouseY, partialTicks);
        GL11.glPushMatrix();
        GL11.glTranslatef(field_147003_i, field_147009_r, 0.0F);
        func_146979_b(mouseX, mouseY);
        GL11.glPopMatrix();
    }

    /** drawGuiContainerForegroundLayer: nothing in the base container screen. */
    protected void func_146979_b(int mouseX, int mouseY) {}

    protected abstract void func_146976_a(float partialTicks, int mouseX, int mouseY);

    /** mouseClicked: a click on a slot becomes a window click on it (mode 0) through the player controller. */
    protected void func_73864_a(int x, int y, int button) {
        super.func_73864_a(x, y, button);
        for (Object o : field_147002_h.field_75151_b) {
            Slot slot = (Slot) o;
            int left = field_147003_i + slot.field_75223_e, top = field_147009_r + slot.field_75221_f;
            if (x < left || y < top || x >= left + 16 || y >= top + 16) continue;
            // Unlike the game's container screen, the mode here is always 0: there is no
            // shift-click transfer or dragging, and a click outside every slot sends nothing.
            field_146297_k.field_71442_b.func_78753_a(field_147002_h.field_75152_c, slot.field_75222_d, button, 0, field_146297_k.field_71439_g);
            return;
        }
    }

    protected void func_73869_a(char c, int key) {
        // Unlike the game, which also closes on the inventory key, this stub closes only on
        // Escape.
        if (key == 1) field_146297_k.field_71439_g.func_71053_j();
    }

    public void func_146281_b() {
        if (field_146297_k.field_71439_g != null) field_147002_h.func_75134_a(field_146297_k.field_71439_g);
    }

    public void func_73876_c() {
        super.func_73876_c();
        if (field_146297_k.field_71439_g.field_70128_L) field_146297_k.field_71439_g.func_71053_j();
    }

    public boolean func_73868_f() { return false; }
}
