// Stand-in for the host (Minecraft 1.7.10 / Forge / FML / LWJGL / LaunchWrapper): only what this project uses.
package cpw.mods.fml.common.event;

/** Handed to a mod's @Mod.EventHandler init method by the loader. */
public class FMLInitializationEvent {
    public FMLInitializationEvent() {}
}
