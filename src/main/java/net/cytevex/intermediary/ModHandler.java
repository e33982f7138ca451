/*
 * Finds the old mods' archives, remaps their classes to the intermediary names and puts the
 * remapped archives on the class loader the mod's own classes come from. Class names and
 * descriptors follow classes.txt first, then the same net/minecraft/ and cpw/mods/fml/ rules as
 * IntermediaryConnection. Class-name constants are re-pointed at new UTF8 entries, so a member
 * name or string that happens to equal an old class name (for example "l") is left alone.
 */
package net.cytevex.intermediary;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

import net.cytevex.ClassParser.ConstantPool;
import net.cytevex.ClassParser.ConstantPoolItem;
import net.cytevex.ClassParser.JavaClass;
import net.cytevex.ClassParser.JavaField;
import net.cytevex.ClassParser.JavaMethod;
import net.minecraft.launchwrapper.LaunchClassLoader;

public class ModHandler {

	static final Pattern DESCRIPTOR_CLASS = Pattern.compile("L([^;<]+)([;<])");

	File modsDir;
	Map<String, String> classMap = new HashMap<String, String>();
	public List<String> mappedClasses = new ArrayList<String>();
	public Map<String, String> classArchiveMap = new HashMap<String, String>();

	public ModHandler(File modsDir) {
		this.modsDir = modsDir;
	}

	/** Reads "oldName newName" lines (internal form); blank lines and lines starting with # are skipped. */
	public void loadMappings(String resource) {
		InputStream in = ModHandler.class.getResourceAsStream(resource);
		if (in == null) {
			IntermediaryMod.logger.error("Class mappings not found: " + resource);
			return;
		}
		try {
			BufferedReader reader = new BufferedReader(new InputStreamReader(in, "UTF-8"));
			for (String line = reader.readLine(); line != null; line = reader.readLine()) {
				String[] pair = line.trim().split("\\s+");
				if (pair.length >= 2 && !pair[0].startsWith("#")) classMap.put(pair[0], pair[1]);
			}
			reader.close();
		} catch (IOException e) {
			IntermediaryMod.logger.error("Cannot read class mappings " + resource + ": " + e);
		}
		IntermediaryMod.logger.info("Loaded " + classMap.size() + " class mappings");
	}

	/** Remaps every archive in modsDir into <modsDir>/../cache and adds each to the class loader. */
	public void remapArchives() {
		File[] archives = modsDir.listFiles();
		if (archives == null) return;
		Arrays.sort(archives);
		File cacheDir = new File(modsDir.getParentFile(), "cache");
		cacheDir.mkdirs();
		for (File archive : archives) {
			if (!archive.isFile()) continue;
			try {
				remapArchive(archive, new File(cacheDir, archive.getName()));
			} catch (Exception e) {
				IntermediaryMod.logger.error("Skipping mod archive " + archive.getName() + ": " + e);
			}
		}
	}

	void remapArchive(File archive, File out) throws IOException {
		List<String> classes = new ArrayList<String>();
		ZipFile zip = new ZipFile(archive);
		ZipOutputStream zipout = new ZipOutputStream(new FileOutputStream(out));
		try {
			for (Enumeration<? extends ZipEntry> e = zip.entries(); e.hasMoreElements();) {
				ZipEntry entry = e.nextElement();
				if (entry.isDirectory()) continue;
				String name = entry.getName();
				byte[] bytes = readAll(zip.getInputStream(entry));
				// Resources keep their path; classes are renamed after their remapped class name
				if (name.endsWith(".class")) {
					JavaClass jc = remapClass(bytes);
					name = jc.getClassName() + ".class";
					bytes = jc.toByteArray();
					classes.add(name);
				}
				zipout.putNextEntry(new ZipEntry(name));
				zipout.write(bytes);
				zipout.closeEntry();
			}
		} finally {
			zipout.close();
			zip.close();
		}
		ClassLoader loader = ModHandler.class.getClassLoader();
		if (!(loader instanceof LaunchClassLoader)) throw new IOException("mod class loader " + loader + " is no LaunchClassLoader");
		((LaunchClassLoader) loader).addURL(out.toURI().toURL());
		for (String name : classes) {
			mappedClasses.add(name);
			classArchiveMap.put(name.substring(0, name.length() - 6), archive.getName());
		}
		IntermediaryMod.logger.info("Remapped " + archive.getName() + ": " + classes.size() + " classes");
	}

	JavaClass remapClass(byte[] bytes) throws IOException {
		JavaClass jc = new JavaClass(new DataInputStream(new ByteArrayInputStream(bytes)));
		ConstantPool pool = jc.constant_pool;
		for (ConstantPoolItem cpi : new ArrayList<ConstantPoolItem>(pool.getPool())) {
			if (cpi.ctype == ConstantPool.CONSTANT_Utf8)
				cpi.setData(((String) cpi.data).replace("net.minecraft.src", "intermediary.minecraft.src"));
			else if (cpi.ctype == ConstantPool.CONSTANT_Class || cpi.ctype == ConstantPool.CONSTANT_MethodType)
				cpi.setData(remapUTF(pool, (Integer) cpi.data, cpi.ctype == ConstantPool.CONSTANT_Class));
			else if (cpi.ctype == ConstantPool.CONSTANT_NameAndType)
				((int[]) cpi.data)[1] = remapUTF(pool, ((int[]) cpi.data)[1], false);
		}
		for (JavaField field : jc.fields) field.descriptor_index = remapUTF(pool, field.descriptor_index, false);
		for (JavaMethod method : jc.methods) method.descriptor_index = remapUTF(pool, method.descriptor_index, false);
		return jc;
	}

	/** Index of the UTF8 holding the remapped class name or descriptor (the same index if unchanged). */
	int remapUTF(ConstantPool pool, int index, boolean className) {
		String s = pool.getConstantUTF(index);
		String mapped = className && !s.startsWith("[") ? mapClass(s) : mapDescriptor(s);
		return mapped.equals(s) ? index : pool.findOrCreateUTF(mapped).getIndex();
	}

	String mapClass(String name) {
		String mapped = classMap.get(name);
		if (mapped != null) return mapped;
		return name.replace("net/minecraft/", "intermediary/minecraft/").replace("cpw/mods/fml/", "intermediary/fml/");
	}

	String mapDescriptor(String desc) {
		Matcher m = DESCRIPTOR_CLASS.matcher(desc);
		StringBuffer sb = new StringBuffer();
		while (m.find()) m.appendReplacement(sb, Matcher.quoteReplacement("L" + mapClass(m.group(1)) + m.group(2)));
		m.appendTail(sb);
		return sb.toString();
	}

	static byte[] readAll(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[4096];
		for (int n = in.read(buffer); n > 0; n = in.read(buffer)) out.write(buffer, 0, n);
		in.close();
		return out.toByteArray();
	}
}
