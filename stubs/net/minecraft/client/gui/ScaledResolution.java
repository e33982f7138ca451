// Stand-in for the host (Minecraft 1.7.10 / Forge / FML / LWJGL / LaunchWrapper): only what this project uses.
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;

public class ScaledResolution {
    private int field_78333_a;
    private int field_78331_b;
    private int field_78334_e = 1;

    /** The largest scale (at most the GUI scale setting) that leaves at least 320x240 scaled pixels. */
    public ScaledResolution(Minecraft mc, int width, int height) {
        int limit = mc.field_71474_y.field_74335_Z == 0 ? 1000 : mc.field_71474_y.field_74335_Z;
        while (field_78334_e < limit && width / (field_78334_e + 1) >= 320 && height / (field_78334_e + 1) >= 240) field_78334_e++;
        field_78333_a = (int) Math.ceil((double) width / field_78334_e);
        field_78331_b = (int) Math.ceil((double) height / field_78334_e);
    }

    public int func_78326_a() { return field_78333_a; }

    public int func_78328_b() { return field_78331_b; }
}
