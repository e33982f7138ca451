// Stand-in for the host (Minecraft 1.7.10): only what this project uses.
package net.minecraft.nbt;

import java.util.ArrayList;
import java.util.List;

public class NBTTagList extends NBTBase {
    private List<NBTBase> field_74747_a = new ArrayList<NBTBase>();

    public byte func_74732_a() { return 9; }

    /** appendTag */
    public void func_74742_a(NBTBase tag) { field_74747_a.add(tag); }

    /** removeTag: removes and returns element i. */
    public NBTBase func_74744_a(int i) { return field_74747_a.remove(i); }

    /** getCompoundTagAt: the stored compound at i, an empty one when it is no compound. */
    public NBTTagCompound func_150305_b(int i) {
        NBTBase tag = i >= 0 && i < field_74747_a.size() ? field_74747_a.get(i) : null;
        return tag instanceof NBTTagCompound ? (NBTTagCompound) tag : new NBTTagCompound();
    }

    /** tagCount */
    public int func_74745_c() { return field_74747_a.size(); }

    public NBTBase func_74737_b() {
        NBTTagList copy = new NBTTagList();
        for (NBTBase tag : field_74747_a) copy.field_74747_a.add(tag.func_74737_b());
        return copy;
    }

    public boolean equals(Object o) { return o instanceof NBTTagList && ((NBTTagList) o).field_74747_a.equals(field_74747_a); }
    public int hashCode() { return field_74747_a.hashCode(); }
    public String toString() { return field_74747_a.toString(); }
}
