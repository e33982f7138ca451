// Stand-in for the host (Minecraft 1.7.10): only what this project uses.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;

/** Keeps tags, strings and numbers by name. */
public class NBTTagCompound extends NBTBase {
    private Map<String, Object> field_74784_a = new LinkedHashMap<String, Object>();

    public byte func_74732_a() { return 10; }

    /** setTag */
    public void func_74782_a(String key, NBTBase tag) { field_74784_a.put(key, tag); }
    /** setString */
    public void func_74778_a(String key, String value) { field_74784_a.put(key, value); }
    /** setInteger */
    public void func_74768_a(String key, int value) { field_74784_a.put(key, value); }
    /** setFloat */
    public void func_74776_a(String key, float value) { field_74784_a.put(key, value); }
    /** setShort */
    public void func_74777_a(String key, short value) { field_74784_a.put(key, value); }
    /** setBoolean, kept as a byte 0 or 1 */
    public void func_74757_a(String key, boolean value) { field_74784_a.put(key, (byte) (value ? 1 : 0)); }

    /** getTag: the tag under key, null when absent or a plain value. */
    public NBTBase func_74781_a(String key) {
        Object v = field_74784_a.get(key);
        return v instanceof NBTBase ? (NBTBase) v : null;
    }

    /** getString, "" when absent. */
    public String func_74779_i(String key) {
        Object v = field_74784_a.get(key);
        return v instanceof String ? (String) v : "";
    }

    /** getInteger, 0 when absent. */
    public int func_74762_e(String key) {
        Object v = field_74784_a.get(key);
        return v instanceof Number ? ((Number) v).intValue() : 0;
    }

    /** getShort, 0 when absent. */
    public short func_74765_d(String key) {
        Object v = field_74784_a.get(key);
        return v instanceof Number ? ((Number) v).shortValue() : 0;
    }

    /** getBoolean: a non-zero byte. */
    public boolean func_74767_n(String key) { return func_74762_e(key) != 0; }

    /** getFloat, 0 when absent. */
    public float func_74760_g(String key) {
        Object v = field_74784_a.get(key);
        return v instanceof Number ? ((Number) v).floatValue() : 0;
    }

    /** getCompoundTag, a new empty compound when absent. */
    public NBTTagCompound func_74775_l(String key) {
        Object v = field_74784_a.get(key);
        return v instanceof NBTTagCompound ? (NBTTagCompound) v : new NBTTagCompound();
    }

    /** hasKey */
    public boolean func_74764_b(String key) { return field_74784_a.containsKey(key); }

    public NBTBase func_74737_b() {
        NBTTagCompound copy = new NBTTagCompound();
        for (Map.Entry<String, Object> e : field_74784_a.entrySet())
            copy.field_74784_a.put(e.getKey(), e.getValue() instanceof NBTBase ? ((NBTBase) e.getValue()).func_74737_b() : e.getValue());
        return copy;
    }

    public boolean equals(Object o) { return o instanceof NBTTagCompound && ((NBTTagCompound) o).field_74784_a.equals(field_74784_a); }
    public int hashCode() { return field_74784_a.hashCode(); }
    public String toString() { return field_74784_a.toString(); }
}
