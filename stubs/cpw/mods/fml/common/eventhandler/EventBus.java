// Stand-in for the host (Minecraft 1.7.10 / Forge / FML / LWJGL / LaunchWrapper): only what this project uses.
package cpw.mods.fml.common.eventhandler;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

public class EventBus {
    private final Map<Object, Boolean> targets = new IdentityHashMap<Object, Boolean>();
    private final List<Listener> listeners = new ArrayList<Listener>();

    private static class Listener {
        final Object target; final Method method; final EventPriority priority;
        Listener(Object target, Method method, EventPriority priority) { this.target = target; this.method = method; this.priority = priority; }
    }

    /** Subscribes every public @SubscribeEvent method of the object that takes one Event. */
    public void register(Object target) {
        if (targets.containsKey(target)) return;
        targets.put(target, Boolean.TRUE);
        for (Method m : target.getClass().getMethods()) {
            SubscribeEvent sub = m.getAnnotation(SubscribeEvent.class);
            if (sub == null) continue;
            Class<?>[] params = m.getParameterTypes();
            if (params.length != 1 || !Event.class.isAssignableFrom(params[0]))
                throw new IllegalArgumentException("Method " + m + " has @SubscribeEvent but does not take one Event");
            m.setAccessible(true);
            listeners.add(new Listener(target, m, sub.priority()));
        }
        Collections.sort(listeners, new Comparator<Listener>() {
            public int compare(Listener a, Listener b) { return a.priority.compareTo(b.priority); }
        });
    }

    /** Delivers the event to every listener whose parameter type is the event's class or a supertype of it. */
    public void post(Event event) {
        for (Listener l : new ArrayList<Listener>(listeners)) {
            if (!l.method.getParameterTypes()[0].isInstance(event)) continue;
            event.phase = l.priority;
            try { l.method.invoke(l.target, event); }
            catch (InvocationTargetException e) { throw new RuntimeException(e.getCause()); }
            catch (IllegalAccessException e) { throw new RuntimeException(e); }
        }
    }
}
