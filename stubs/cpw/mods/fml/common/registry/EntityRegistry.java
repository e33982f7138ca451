// Stand-in for the host (Minecraft 1.7.10 / Forge / FML / LWJGL / LaunchWrapper): only what this project uses.
package cpw.mods.fml.common.registry;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.entity.Entity;

public class EntityRegistry {
    public static final Map<Integer, Class<? extends Entity>> globalIds = new HashMap<Integer, Class<? extends Entity>>();
    public static final Map<Class<? extends Entity>, String> names = new HashMap<Class<? extends Entity>, String>();
    /** Mod entity registrations: class to {mod, id, trackingRange, updateFrequency, sendsVelocityUpdates}. */
    public static final Map<Class<? extends Entity>, Object[]> modEntities = new HashMap<Class<? extends Entity>, Object[]>();

    /** The highest global entity id (0-255) nothing holds yet. */
    public static int findGlobalUniqueEntityId() {
        for (int id = 255; id >= 0; id--) if (!globalIds.containsKey(id)) return id;
        throw new IllegalStateException("No more global entity ids are available");
    }

    public static void registerGlobalEntityID(Class<? extends Entity> entityClass, String entityName, int id) {
        if (globalIds.containsKey(id)) throw new IllegalArgumentException("Global entity id " + id + " is taken by " + globalIds.get(id));
        globalIds.put(id, entityClass);
        names.put(entityClass, entityName);
    }

    public static void registerModEntity(Class<? extends Entity> entityClass, String entityName, int id, Object mod, int trackingRange, int updateFrequency, boolean sendsVelocityUpdates) {
        names.put(entityClass, entityName);
        modEntities.put(entityClass, new Object[] { mod, id, trackingRange, updateFrequency, sendsVelocityUpdates });
    }
}
