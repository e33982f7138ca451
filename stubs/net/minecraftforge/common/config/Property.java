// Stand-in for the host (Minecraft 1.7.10 / Forge / FML / LWJGL / LaunchWrapper): only what this project uses.
package net.minecraftforge.common.config;

public class Property {
    public enum Type { STRING, INTEGER, BOOLEAN;
        public char getID() { return name().charAt(0); }
        /**
         * Only three types exist in this stub, so an id such as 'D' falls back to STRING, whereas
         * Forge's enum also defines DOUBLE.
         */
        public static Type tryParse(char id) { for (Type t : values()) if (t.getID() == id) return t; return STRING; }
    }

    private final String name;
    private String value;
    private final Type type;
    public String comment;

    public Property(String name, String value, Type type) {
        this.name = name;
        this.value = value;
        this.type = type;
    }

    public String getName() { return name; }

    public Type getType() { return type; }

    public String getString() { return value; }

    public void set(String value) { this.value = value; }

    public int getInt(int defaultValue) {
        try { return Integer.parseInt(value.trim()); }
        catch (NumberFormatException e) { return defaultValue; }
    }

    public boolean getBoolean(boolean defaultValue) {
        if ("true".equalsIgnoreCase(value.trim())) return true;
        if ("false".equalsIgnoreCase(value.trim())) return false;
        return defaultValue;
    }
}
