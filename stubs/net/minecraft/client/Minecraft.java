// Stand-in for the host (Minecraft 1.7.10 / Forge / FML / LWJGL / LaunchWrapper): only what this project uses.
package net.minecraft.client;

import java.io.File;

import net.minecraft.client.entity.EntityClientPlayerMP;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.client.multiplayer.PlayerControllerMP;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.client.settings.GameSettings;
import net.minecraft.util.Session;

public class Minecraft {
    private static Minecraft theMinecraft;

    public final File field_71412_D;
    public GameSettings field_71474_y = new GameSettings();
    public EntityClientPlayerMP field_71439_g;
    public WorldClient field_71441_e;
    public PlayerControllerMP field_71442_b = new PlayerControllerMP();
    public FontRenderer field_71466_p = new FontRenderer();
    public GuiScreen field_71462_r;
    public int field_71443_c;
    public int field_71440_d;
    public boolean field_71415_G;
    private final Session field_71449_j;
    private final TextureManager field_71446_o;

    /** The new game becomes the one func_71410_x() answers, as the real one does when it starts. */
    public Minecraft(Session session, int displayWidth, int displayHeight, File gameDir) {
        theMinecraft = this;
        field_71449_j = session;
        field_71443_c = displayWidth;
        field_71440_d = displayHeight;
        field_71412_D = gameDir;
        field_71446_o = new TextureManager(gameDir);
    }

    public static Minecraft func_71410_x() { return theMinecraft; }

    public static boolean func_71382_s() { return theMinecraft == null || !theMinecraft.field_71474_y.field_74319_N; }

    public static boolean func_71379_u() { return theMinecraft != null && theMinecraft.field_71474_y.field_74348_k != 0; }

    public Session func_110432_I() { return field_71449_j; }

    public TextureManager func_110434_K() { return field_71446_o; }

    /** Single player: paused while a screen that pauses the game is open. */
    public boolean func_147113_T() { return field_71462_r != null && field_71462_r.func_73868_f(); }

    public void func_71381_h() { field_71415_G = true; }

    public void func_71364_i() { field_71415_G = false; }

    /** displayGuiScreen: closes the open screen, then sizes and opens the new one (null returns to the game). */
    public void func_147108_a(GuiScreen screen) {
        if (field_71462_r != null) field_71462_r.func_146281_b();
        field_71462_r = screen;
        if (screen == null) { func_71381_h(); return; }
        func_71364_i();
        ScaledResolution scaled = new ScaledResolution(this, field_71443_c, field_71440_d);
        screen.func_146280_a(this, scaled.func_78326_a(), scaled.func_78328_b());
    }
}
