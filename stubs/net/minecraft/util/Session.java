// Stand-in for the host (Minecraft 1.7.10): only what this project uses.
package net.minecraft.util;

public class Session {
    private final String field_74286_b;

    public Session(String username, String playerID, String token, String type) {
        field_74286_b = username;
    }

    /** getUsername */
    public String func_111285_a() { return field_74286_b; }
}
