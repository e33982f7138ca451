// Stand-in for the host (Minecraft 1.7.10 / Forge / FML / LWJGL / LaunchWrapper): only what this project uses.
package net.minecraftforge.common.config;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.util.Map;
import java.util.TreeMap;

/** Forge's text format: "category {" blocks holding "T:name=value" lines (T = S, I or B) with "# comment" lines. */
public class Configuration {
    private final File file;
    private final Map<String, Map<String, Property>> categories = new TreeMap<String, Map<String, Property>>();

    public Configuration(File file) {
        this.file = file;
        // A read or format error here escapes as a RuntimeException; Forge's constructor instead
        // renames the bad file aside and loads afresh.
        load();
    }

    public void load() {
        if (!file.exists()) return;
        BufferedReader in = null;
        try {
            in = new BufferedReader(new InputStreamReader(new FileInputStream(file), "UTF-8"));
            Map<String, Property> category = null;
            String line;
            int lineNum = 0;
            while ((line = in.readLine()) != null) {
                lineNum++;
                line = line.trim();
                if (line.isEmpty() || line.startsWith("#")) continue;
                if (line.endsWith("{")) category = category(line.substring(0, line.length() - 1).trim());
                else if (line.equals("}")) category = null;
                else {
                    int eq = line.indexOf('=');
                    // Forge also reads quoted names and multi-line list properties written as
                    // "name <" up to ">", which this parser rejects as malformed.
                    if (category == null || eq < 0 || line.length() < 3 || line.charAt(1) != ':')
                        throw new RuntimeException("Malformed line " + lineNum + " in " + file + ": " + line);
                    String name = line.substring(2, eq).trim();
                    category.put(name, new Property(name, line.substring(eq + 1), Property.Type.tryParse(line.charAt(0))));
                }
            }
        }
        catch (IOException e) { throw new RuntimeException("Cannot read " + file, e); }
        finally { if (in != null) try { in.close(); } catch (IOException e) {} }
    }

    public void save() {
        File dir = file.getAbsoluteFile().getParentFile();
        if (dir != null) dir.mkdirs();
        PrintWriter out = null;
        try {
            out = new PrintWriter(new OutputStreamWriter(new FileOutputStream(file), "UTF-8"));
            out.println("# Configuration file");
            for (Map.Entry<String, Map<String, Property>> cat : categories.entrySet()) {
                out.println();
                out.println(cat.getKey() + " {");
                for (Property p : cat.getValue().values()) {
                    if (p.comment != null && !p.comment.isEmpty()) out.println("    # " + p.comment);
                    out.println("    " + p.getType().getID() + ":" + p.getName() + "=" + p.getString());
                }
                out.println("}");
            }
        }
        catch (IOException e) { throw new RuntimeException("Cannot write " + file, e); }
        finally { if (out != null) out.close(); }
    }

    private Map<String, Property> category(String name) {
        name = name.toLowerCase();
        Map<String, Property> cat = categories.get(name);
        if (cat == null) categories.put(name, cat = new TreeMap<String, Property>());
        return cat;
    }

    /** The stored property, or a new one holding the default. */
    public Property get(String category, String name, String defaultValue, String comment, Property.Type type) {
        Map<String, Property> cat = category(category);
        Property p = cat.get(name);
        if (p == null) cat.put(name, p = new Property(name, defaultValue, type));
        p.comment = comment;
        return p;
    }

    public boolean getBoolean(String name, String category, boolean defaultValue, String comment) {
        // Forge's getBoolean, getString and getInt also add the default, and for getInt the range,
        // to the comment written out; these keep the comment as given.
        return get(category, name, Boolean.toString(defaultValue), comment, Property.Type.BOOLEAN).getBoolean(defaultValue);
    }

    public String getString(String name, String category, String defaultValue, String comment) {
        return get(category, name, defaultValue, comment, Property.Type.STRING).getString();
    }

    public int getInt(String name, String category, int defaultValue, int minValue, int maxValue, String comment) {
        int value = get(category, name, Integer.toString(defaultValue), comment, Property.Type.INTEGER).getInt(defaultValue);
        return value < minValue ? minValue : value > maxValue ? maxValue : value;
    }
}
