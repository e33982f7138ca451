// Stand-in for the host (Minecraft 1.7.10): only what this project uses.
package net.minecraft.nbt;

public class NBTTagFloat extends NBTBase {
    private final float field_74750_a;

    public NBTTagFloat(float value) { field_74750_a = value; }

    public byte func_74732_a() { return 5; }
    public NBTBase func_74737_b() { return new NBTTagFloat(field_74750_a); }
    public float func_150288_h() { return field_74750_a; }
    public boolean equals(Object o) { return o instanceof NBTTagFloat && ((NBTTagFloat) o).field_74750_a == field_74750_a; }
    public int hashCode() { return Float.floatToIntBits(field_74750_a); }
    public String toString() { return field_74750_a + "f"; }
}
