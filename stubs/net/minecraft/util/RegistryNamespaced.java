// Stand-in for the host (Minecraft 1.7.10): only what this project uses.
package net.minecraft.util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/** Name and id registry kept consistent both ways (Block.blockRegistry, Item.itemRegistry). */
public class RegistryNamespaced implements Iterable<Object> {
    private final Map<String, Object> byName = new LinkedHashMap<String, Object>();
    private final Map<Integer, Object> byId = new HashMap<Integer, Object>();
    private final Map<Object, Integer> ids = new HashMap<Object, Integer>();
    private final Map<Object, String> names = new HashMap<Object, String>();

    /** addObject: puts thing under id and name, replacing what either held. */
    public void func_148756_a(int id, String name, Object thing) {
        Object old = byId.remove(id);
        if (old != null) { byName.remove(names.remove(old)); ids.remove(old); }
        byId.put(id, thing);
        byName.put(name, thing);
        ids.put(thing, id);
        names.put(thing, name);
    }

    /** getIDForObject, -1 when absent. */
    public int func_148757_b(Object thing) {
        Integer id = ids.get(thing);
        return id == null ? -1 : id;
    }

    /** getObjectById, null when absent. */
    public Object func_148754_a(int id) { return byId.get(id); }

    /** getObject by name, null when absent. */
    public Object func_82594_a(String name) { return byName.get(name); }

    /** getNameForObject. */
    public String func_148750_c(Object thing) { return names.get(thing); }

    /** getKeys: the names in registration order. */
    public Set<String> func_148742_b() { return Collections.unmodifiableSet(byName.keySet()); }

    public Iterator<Object> iterator() { return new ArrayList<Object>(byName.values()).iterator(); }
}
