// Stand-in for the host (Minecraft 1.7.10 / Forge / FML / LWJGL / LaunchWrapper): only what this project uses.
package net.minecraft.client.settings;

public class GameSettings {
    /** hideGUI */
    public boolean field_74319_N = false;
    /** ambientOcclusion: 0 off, 1 minimum, 2 maximum */
    public int field_74348_k = 2;
    /** guiScale: 0 auto, else the largest scale factor allowed */
    public int field_74335_Z = 0;
}
