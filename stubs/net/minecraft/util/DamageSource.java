// Stand-in for the host (Minecraft 1.7.10): only what this project uses.
package net.minecraft.util;

public class DamageSource {
    public String field_76373_n;

    public DamageSource(String type) { field_76373_n = type; }
}
