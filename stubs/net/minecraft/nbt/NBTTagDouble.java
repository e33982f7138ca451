// Stand-in for the host (Minecraft 1.7.10): only what this project uses.
package net.minecraft.nbt;

public class NBTTagDouble extends NBTBase {
    private final double field_74755_a;

    public NBTTagDouble(double value) { field_74755_a = value; }

    public byte func_74732_a() { return 6; }
    public NBTBase func_74737_b() { return new NBTTagDouble(field_74755_a); }
    public double func_150286_g() { return field_74755_a; }
    public boolean equals(Object o) { return o instanceof NBTTagDouble && ((NBTTagDouble) o).field_74755_a == field_74755_a; }
    public int hashCode() { return Double.valueOf(field_74755_a).hashCode(); }
    public String toString() { return field_74755_a + "d"; }
}
