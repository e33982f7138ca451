// Stand-in for the host (Minecraft 1.7.10): only what this project uses.
package net.minecraft.nbt;

public abstract class NBTBase {
    /** getId: 5 float, 6 double, 9 list, 10 compound. */
    public abstract byte func_74732_a();

    /** copy: a deep copy of the same class. */
    public abstract NBTBase func_74737_b();
}
