// Stand-in for the host (Minecraft 1.7.10 / Forge / FML / LWJGL / LaunchWrapper): only what this project uses.
package cpw.mods.fml.common.gameevent;

import cpw.mods.fml.common.eventhandler.Event;
import cpw.mods.fml.relauncher.Side;
import net.minecraft.world.World;

public class TickEvent extends Event {
    public enum Phase { START, END }

    /**
     * Unlike FML, this stub keeps no tick type, only side and phase.
     */
    public final Side side;
    public final Phase phase;

    public TickEvent(Side side, Phase phase) { this.side = side; this.phase = phase; }

    public static class WorldTickEvent extends TickEvent {
        public final World world;

        public WorldTickEvent(Side side, Phase phase, World world) { super(side, phase); this.world = world; }
    }

    public static class ClientTickEvent extends TickEvent {
        public ClientTickEvent(Phase phase) { super(Side.CLIENT, phase); }
    }
}
