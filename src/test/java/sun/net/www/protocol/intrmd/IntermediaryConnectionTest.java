/*
 * Checks the intrmd URL handler by compiling a three-class mod, deleting Side.class so the jar
 * only refers to it, jarring the rest with a png into mods-1.2.5/mod.jar and running main in a
 * child JVM. The child reads the archive through intrmd URLs and prints lines prefixed R:, and the
 * parent looks for each expected line. Together they show net/minecraft/src renamed to
 * intermediary/minecraft/src and cpw/mods/fml to intermediary/fml, a cache file written on first
 * use, serving from the cache after the source is gone, FileNotFoundException for an unknown name,
 * and class loading through a jar: URL.
 */
package sun.net.www.protocol.intrmd;

import static org.junit.Assert.*;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import net.cytevex.ClassParser.ConstantPool;
import net.cytevex.ClassParser.ConstantPoolItem;
import net.cytevex.ClassParser.JavaClass;
import net.cytevex.ClassParser.JavaField;
import net.cytevex.ClassParser.TestClasses;

public class IntermediaryConnectionTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void servesRemappedArchive() throws Exception {
		File dir = tmp.getRoot();
		File classes = TestClasses.compile(tmp.newFolder(),
				"net/minecraft/src/FooBase", "package net.minecraft.src; public class FooBase {\n"
						+ " static void take(FooBase b, cpw.mods.fml.Side s) {}\n}",
				"net/minecraft/src/mod_Foo", "package net.minecraft.src; public class mod_Foo extends FooBase {\n"
						+ " public static cpw.mods.fml.Side side;\n"
						+ " public static String name() { return \"net.minecraft.src.FooBase\"; }\n"
						+ " public static void use() { FooBase.take(null, side); }\n}",
				"cpw/mods/fml/Side", "package cpw.mods.fml; public class Side {}");
		// With the class gone only references remain, so the remapped field descriptor
		// Lintermediary/fml/Side; shows that references are renamed too.
		new File(classes, "cpw/mods/fml/Side.class").delete();
		// The png is expected back as intermediary/minecraft/src/tex/a.png, so entries that are
		// not classes move under the new package as well.
		TestClasses.jar(new File(dir, "mods-1.2.5/mod.jar"), classes, "tex/a.png", "png");
		String out = TestClasses.runJava(dir, getClass().getName());
		// Each line must be followed by a newline in the output, so a longer line that merely
		// starts with it does not count.
		for (String line : new String[] { "R:entry intermediary/minecraft/src/FooBase.class",
				"R:entry intermediary/minecraft/src/mod_Foo.class", "R:entry intermediary/minecraft/src/tex/a.png",
				"R:class intermediary/minecraft/src/mod_Foo super intermediary/minecraft/src/FooBase field Lintermediary/fml/Side;",
				"R:cachefile true", "R:cached true", "R:missing true",
				"R:loaded intermediary.minecraft.src.FooBase intermediary.minecraft.src.FooBase" })
			assertTrue(line + "\n" + out, out.contains(line + "\n"));
		assertFalse(out, out.contains("R:entry net/"));
		// a method reference naming both a game and a loader class gets both remapped
		assertFalse(out, out.contains("R:unmapped"));
	}

	// runs in a child JVM whose working folder holds mods-1.2.5/mod.jar, with no cache/ yet
	public static void main(String[] args) throws Exception {
		// There is no cache yet, so this first open builds the remapped archive from
		// mods-1.2.5/mod.jar.
		byte[] zip = TestClasses.readAll(new URL("intrmd://mod.jar").openStream());
		ZipInputStream zis = new ZipInputStream(new ByteArrayInputStream(zip));
		for (ZipEntry e; (e = zis.getNextEntry()) != null;) {
			System.out.println("R:entry " + e.getName());
			if (!e.getName().endsWith("mod_Foo.class")) continue;
			JavaClass jc = new JavaClass(new DataInputStream(zis));
			for (JavaField f : jc.fields) System.out.println("R:class " + jc.getClassName() + " super "
					+ jc.getConstantUTFIndirect(jc.super_class) + " field " + jc.getConstantUTF(f.descriptor_index));
			// Any UTF8 constant still holding cpw/ is printed as R:unmapped, which the parent
			// requires never to appear.
			for (ConstantPoolItem cpi : jc.constant_pool.getPool())
				if (cpi.ctype == ConstantPool.CONSTANT_Utf8 && ((String) cpi.getData()).contains("cpw/")) System.out.println("R:unmapped " + cpi.getData());
		}
		// The cache file must match the served bytes exactly; after the source jar is deleted, a
		// second open must still return the same bytes.
		System.out.println("R:cachefile " + Arrays.equals(zip, Files.readAllBytes(new File("cache/mod.jar").toPath())));
		new File("mods-1.2.5/mod.jar").delete();
		System.out.println("R:cached " + Arrays.equals(zip, TestClasses.readAll(new URL("intrmd://mod.jar").openStream())));
		try {
			new URL("intrmd://none.jar").openStream();
		} catch (FileNotFoundException x) {
			System.out.println("R:missing true");
		}
		// With a null parent, classes resolve only from the jar: URL, so both mod_Foo and its
		// superclass come from the remapped archive, and name() shows the string constant was
		// renamed as well.
		URLClassLoader loader = new URLClassLoader(new URL[] { new URL("jar:intrmd://mod.jar!/") }, null);
		Class<?> c = loader.loadClass("intermediary.minecraft.src.mod_Foo");
		System.out.println("R:loaded " + c.getSuperclass().getName() + " " + c.getMethod("name").invoke(null));
	}
}
