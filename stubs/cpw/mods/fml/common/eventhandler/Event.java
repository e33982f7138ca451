// Stand-in for the host (Minecraft 1.7.10 / Forge / FML / LWJGL / LaunchWrapper): only what this project uses.
package cpw.mods.fml.common.eventhandler;

public class Event {
    EventPriority phase = null;

    /** The priority of the listener the event is being delivered to (set as it is delivered). */
    public EventPriority getPhase() { return phase; }
}
