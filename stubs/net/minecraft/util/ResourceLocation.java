// Stand-in for the host (Minecraft 1.7.10): only what this project uses.
package net.minecraft.util;

public class ResourceLocation {
    private final String field_110626_a, field_110625_b;

    public ResourceLocation(String domain, String path) { field_110626_a = domain.toLowerCase(); field_110625_b = path; }

    /** "domain:path", or "minecraft" as the domain when none is given. */
    public ResourceLocation(String location) {
        this(location.indexOf(':') < 0 ? "minecraft" : location.substring(0, location.indexOf(':')), location.substring(location.indexOf(':') + 1));
    }

    public String func_110623_a() { return field_110625_b; }
    public String func_110624_b() { return field_110626_a; }
    public String toString() { return field_110626_a + ":" + field_110625_b; }
    public boolean equals(Object o) { return o instanceof ResourceLocation && toString().equals(o.toString()); }
    public int hashCode() { return toString().hashCode(); }
}
