// Stand-in for the host (Minecraft 1.7.10): only what this project uses.
package net.minecraft.entity;

import java.util.Map;
import java.util.TreeMap;

import net.minecraft.item.ItemStack;

/** An entity's watched values by id. */
public class DataWatcher {
    private final Map<Integer, Object> field_75695_b = new TreeMap<Integer, Object>();

    /** addObject */
    public void func_75682_a(int id, Object value) { field_75695_b.put(id, value); }
    /** addObjectByDataType: an id that starts empty. */
    public void func_82709_a(int id, int type) { field_75695_b.put(id, null); }
    /** updateObject */
    public void func_75692_b(int id, Object value) { field_75695_b.put(id, value); }

    public byte func_75683_a(int id) { return (Byte) field_75695_b.get(id); }
    public short func_75693_b(int id) { return (Short) field_75695_b.get(id); }
    public float func_111145_d(int id) { return (Float) field_75695_b.get(id); }
    public String func_75681_e(int id) { return (String) field_75695_b.get(id); }
    public ItemStack func_82710_f(int id) { return (ItemStack) field_75695_b.get(id); }
}
