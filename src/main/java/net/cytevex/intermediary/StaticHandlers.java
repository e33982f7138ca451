/*
 * Gives each mod with an in-game hook one set of static state per side. In single-player the
 * client and the integrated server run the same mod class in one JVM, so start(side) swaps that
 * side's saved values into the mod class's static, non-final fields and end(side) saves them back;
 * what the mod's code changed in them since the last end, outside the hook, goes to both sides' values.
 * A per-mod lock keeps the two threads from interleaving between start and end.
 */
package net.cytevex.intermediary;

import intermediary.minecraft.src.BaseMod;
import intermediary.minecraft.src.ModLoader;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.locks.ReentrantLock;

public class StaticHandlers {

	public static Map<BaseMod, StaticHandlers> handlers = new HashMap<BaseMod, StaticHandlers>();

	List<Field> fields = new ArrayList<Field>();
	Object[] clientValues, serverValues, last;
	final ReentrantLock lock = new ReentrantLock();

	public static void init() {
		for (BaseMod mod : ModLoader.inGameHooks.keySet()) handlers.put(mod, new StaticHandlers(mod.getClass()));
	}

	StaticHandlers(Class<?> modClass) {
		for (Field f : modClass.getDeclaredFields()) {
			int m = f.getModifiers();
			if (!Modifier.isStatic(m) || Modifier.isFinal(m)) continue;
			f.setAccessible(true);
			fields.add(f);
		}
		// Both sides start from the values the mod has after loading
		clientValues = read();
		serverValues = clientValues.clone();
		last = clientValues.clone();
	}

	public void start(boolean clientSide) {
		lock.lock();
		Object[] values = clientSide ? clientValues : serverValues, now = read();
		try {
			for (int n = 0; n < fields.size(); n++) {
				if (!Objects.equals(now[n], last[n])) clientValues[n] = serverValues[n] = now[n];
				fields.get(n).set(null, values[n]);
			}
		} catch (IllegalAccessException e) {
			IntermediaryMod.logger.error("StaticHandlers.start: " + e);
		}
	}

	public void end(boolean clientSide) {
		if (clientSide) clientValues = read();
		else serverValues = read();
		last = (clientSide ? clientValues : serverValues).clone();
		lock.unlock();
	}

	Object[] read() {
		Object[] values = new Object[fields.size()];
		try {
			for (int n = 0; n < values.length; n++) values[n] = fields.get(n).get(null);
		} catch (IllegalAccessException e) {
			IntermediaryMod.logger.error("StaticHandlers.read: " + e);
		}
		return values;
	}
}
