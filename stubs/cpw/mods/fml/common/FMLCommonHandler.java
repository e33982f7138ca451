// Stand-in for the host (Minecraft 1.7.10 / Forge / FML / LWJGL / LaunchWrapper): only what this project uses.
package cpw.mods.fml.common;

import cpw.mods.fml.common.eventhandler.EventBus;
import cpw.mods.fml.relauncher.Side;

public class FMLCommonHandler {
    private static final FMLCommonHandler INSTANCE = new FMLCommonHandler();
    private final EventBus eventBus = new EventBus();
    private volatile Side effectiveSide = Side.CLIENT;

    public static FMLCommonHandler instance() { return INSTANCE; }

    public Side getEffectiveSide() { return effectiveSide; }

    /** The host's side switch: the real one follows the running thread (client or server thread). */
    public void setEffectiveSide(Side side) { effectiveSide = side; }

    public EventBus bus() { return eventBus; }
}
