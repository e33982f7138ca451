/*
 * Checks the class-file tools against real javac output: compileClasses builds a sample class and
 * a small h/ hierarchy once into a shared temporary folder, and each test parses those bytes with
 * JavaClass. The tests cover exact write-back, renaming through constants, module constants,
 * ClassPool loading and saving, disassembly and reassembly through DisassembledMethod,
 * ClassTraverser lookups and a run of Opcode's main. Tests that edit code define the result with
 * TestClasses and call it, so the JVM verifier judges the output.
 */
package net.cytevex.ClassParser;

import static org.junit.Assert.*;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.tools.ToolProvider;

import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import net.cytevex.ClassParser.opcodes.Opcode;

public class ClassParserTest {

	/**
	 * The rule makes the folder before compileClasses runs and deletes it after the last test.
	 */
	@ClassRule
	public static TemporaryFolder tmp = new TemporaryFolder();
	/**
	 * Shared by all tests; a test that adds a file here must remove it, or the class count in
	 * classPoolLoadsDirAndJarAndSaves changes.
	 */
	static File classes;

	// a conditional jump, a tableswitch, a lookupswitch, a wide iinc and a try/catch
	static final String SAMPLE = "public class %s {\n"
			+ " public static int work(int x) {\n  int r = 0;\n  if (x > 10) r = 1;\n"
			+ "  switch (x) { case 0: r += 2; break; case 1: r += 3; break; case 2: r += 4; break; default: r += 5; }\n"
			+ "  switch (x) { case 100: r += 6; break; case 5000: r += 7; break; default: r += 8; }\n"
			+ "  r += 1000;\n  try { r += Integer.parseInt(\"7\"); } catch (NumberFormatException e) { r = -1; }\n"
			+ "  return r;\n }\n public static String hello() { return \"hi\"; }\n"
			+ " public static int value() { return 7; }\n public static int parse(String s) {\n"
			+ "  try { return Integer.parseInt(s.trim()); } catch (NumberFormatException e) { return -1; } catch (NullPointerException e) { return -2; }\n }\n}\n";

	@BeforeClass
	public static void compileClasses() throws IOException {
		// In the hierarchy, A and B both declare m, A has public f and private g, B has private f
		// and public g, and C declares nothing, so lookups on C must climb.
		classes = TestClasses.compile(tmp.newFolder(), "Sample", String.format(SAMPLE, "Sample"),
				"h/I", "package h; public interface I { void m(); }",
				"h/A", "package h; public class A implements I { public void m() {} public int f; private int g; }",
				"h/B", "package h; public class B extends A { public void m() {} private int f; public int g; }",
				"h/C", "package h; public class C extends B {}");
	}

	static JavaClass parse(String name) throws IOException {
		byte[] b = Files.readAllBytes(new File(classes, name + ".class").toPath());
		return new JavaClass(new DataInputStream(new ByteArrayInputStream(b)));
	}

	/**
	 * Returns the first method with the name, or null; names in SAMPLE are unique.
	 */
	static JavaMethod method(JavaClass jc, String name) {
		for (JavaMethod jm : jc.methods) if (jm.getName().equals(name)) return jm;
		return null;
	}

	@Test
	public void parseAndWriteBackByteForByte() throws IOException {
		for (String name : new String[] { "Sample", "h/I", "h/A", "h/B", "h/C" }) {
			byte[] orig = Files.readAllBytes(new File(classes, name + ".class").toPath());
			JavaClass jc = new JavaClass(new DataInputStream(new ByteArrayInputStream(orig)));
			assertEquals(name, jc.getClassName());
			// Parsing and writing back must reproduce javac's bytes exactly, for a class, an
			// interface and subclasses.
			assertArrayEquals(name, orig, jc.toByteArray());
		}
	}

	@Test
	public void moduleConstantsParseAndWriteBack() throws IOException {
		File dir = tmp.newFolder();
		File info = new File(dir, "src/module-info.java"), q = new File(dir, "src/p/Q.java");
		q.getParentFile().mkdirs();
		Files.write(info.toPath(), "module m { exports p; }".getBytes("UTF-8"));
		Files.write(q.toPath(), "package p; public class Q {}".getBytes("UTF-8"));
		// javac's run returns 0 on success; release 9 is needed for module-info.
		assertEquals(0, ToolProvider.getSystemJavaCompiler().run(null, null, null,
				"--release", "9", "-d", dir.getPath(), info.getPath(), q.getPath()));
		byte[] orig = Files.readAllBytes(new File(dir, "module-info.class").toPath());
		JavaClass jc = new JavaClass(new DataInputStream(new ByteArrayInputStream(orig)));
		List<String> names = new ArrayList<String>();
		// Tags 19 and 20 are CONSTANT_Module and CONSTANT_Package; each holds a UTF8 index, so
		// names gets "m", the implied "java.base" and the exported "p".
		for (int tag : new int[] { 19, 20 })
			for (ConstantPoolItem cpi : jc.constant_pool.getMatchingType(tag)) names.add(jc.getConstantUTF((Integer) cpi.getData()));
		assertTrue(names.toString(), names.containsAll(Arrays.asList("m", "java.base", "p")));
		assertEquals("module-info", jc.getClassName());
		assertArrayEquals(orig, jc.toByteArray());
	}

	@Test(expected = IOException.class)
	public void notAClassIsRefused() throws IOException {
		// The first four bytes are not the class-file magic, so the constructor must refuse with
		// IOException.
		new JavaClass(new DataInputStream(new ByteArrayInputStream(new byte[] { 1, 2, 3, 4, 0, 0, 0, 52 })));
	}

	@Test
	public void renamedConstantIsWrittenAndLoads() throws Exception {
		JavaClass jc = parse("Sample");
		// this_class points at this UTF8, so changing it renames the class; "hi" is the string
		// constant that hello returns.
		jc.constant_pool.findUTF("Sample").setData("p/Renamed");
		jc.constant_pool.findUTF("hi").setData("bye");
		assertEquals("p/Renamed", jc.getClassName());
		Class<?> c = TestClasses.define("p.Renamed", jc.toByteArray());
		assertEquals("bye", c.getMethod("hello").invoke(null));
		// work(1): 0, case 1 adds 3, the second switch's default adds 8, then 1000 and
		// parseInt("7") give 1018.
		assertEquals(1018, c.getMethod("work", int.class).invoke(null, 1));
	}

	@Test
	public void classPoolLoadsDirAndJarAndSaves() throws Exception {
		Files.write(new File(classes, "notes.txt").toPath(), "x".getBytes());
		ClassPool dirPool = new ClassPool();
		// walkDirForPool returns the paths of files that are not classes; notes.txt is deleted
		// straight away so later tests see only the five classes.
		List<String> rest = dirPool.walkDirForPool(classes.getPath());
		new File(classes, "notes.txt").delete();
		assertEquals(Arrays.asList(new File(classes, "notes.txt").getPath()), rest);
		assertEquals(5, dirPool.getPool().size());
		assertNotNull(dirPool.getClass("h/B"));

		File jar = new File(tmp.getRoot(), "pool.jar");
		TestClasses.jar(jar, classes, "res/a.txt", "a");
		ClassPool pool = new ClassPool();
		// addJAR returns non-class entry names, and loads the same five classes as the folder did.
		assertEquals(Arrays.asList("res/a.txt"), pool.addJAR(jar.getPath()));
		assertEquals(dirPool.getPool().keySet(), pool.getPool().keySet());

		File out = tmp.newFolder();
		pool.saveClassesTo(out.getPath());
		for (String name : pool.getPool().keySet()) assertArrayEquals(
				Files.readAllBytes(new File(classes, name + ".class").toPath()),
				Files.readAllBytes(new File(out, name + ".class").toPath()));
	}

	@Test
	public void saveClassesToRefusesPathOutside() throws Exception {
		JavaClass jc = parse("Sample");
		// The class name "../evil" would place the file beside out, not in it; saveClassesTo must
		// throw and write nothing there.
		jc.constant_pool.findUTF("Sample").setData("../evil");
		ClassPool pool = new ClassPool();
		pool.addClass(jc);
		File out = new File(tmp.newFolder(), "out");
		try {
			pool.saveClassesTo(out.getPath());
			fail("class outside the folder was written");
		} catch (IOException e) {
			assertFalse(new File(out.getParentFile(), "evil.class").exists());
		}
	}

	@Test
	public void disassembleAssembleRoundTrip() throws Exception {
		JavaMethod jm = method(parse("Sample"), "work");
		DisassembledMethod dm = new DisassembledMethod(jm);
		String text = dm.toString();
		for (String part : new String[] { "if_icmple label_", "tableswitch 0", "lookupswitch", "5000: label_",
				"wide\n    iinc 1 1000", "[exception:0:begin:java/lang/NumberFormatException]", "[exception:0:handler]",
				"[exception:0:end]", "ldc #string:\"7\"" }) assertTrue(part, text.contains(part));
		dm.methodops.clear();
		dm.labels.clear();
		// After clearing ops and labels, reassembling the text must give the same code bytes and
		// the same text again.
		dm.methodops = dm.assembleCode(text);
		assertArrayEquals(jm.getCodeArray(), dm.toByteArray());
		assertEquals(text, dm.toString());
	}

	@Test
	public void exceptionEntriesKeptThroughEdits() throws Exception {
		JavaClass jc = parse("Sample");
		jc.major_version = 50; // as old mods were built: no stack map frames to shift
		JavaMethod jm = method(jc, "parse");
		DisassembledMethod dm = new DisassembledMethod(jm);
		String text = dm.toString();
		// both catches end at one instruction
		assertTrue(text, text.contains("[exception:0:end]\n[exception:1:end]"));
		dm.methodops.clear();
		dm.labels.clear();
		// The leading nop shifts every offset by one, so both catch entries must follow their
		// labels; the calls then hit the normal path (5), NumberFormatException (-1) and
		// NullPointerException from null.trim() (-2).
		dm.methodops = dm.assembleCode("  nop\n" + text);
		jm.setCodeArray(dm.toByteArray());
		Method parse = TestClasses.define("Sample", jc.toByteArray()).getMethod("parse", String.class);
		assertEquals(5, parse.invoke(null, " 5"));
		assertEquals(-1, parse.invoke(null, "x"));
		assertEquals(-2, parse.invoke(null, (Object) null));

		// a text with an exception entry the method did not have
		jm = method(jc, "value");
		dm = new DisassembledMethod(jm);
		dm.methodops.clear();
		// value had no exception table; athrow on null throws NullPointerException, a
		// RuntimeException, so the new handler pops it and returns -1.
		dm.methodops = dm.assembleCode("[exception:0:begin:java/lang/RuntimeException]\n  aconst_null\n  athrow\n"
				+ "[exception:0:end]\n[exception:0:handler]\n  pop\n  iconst_m1\n  ireturn\n");
		jm.setCodeArray(dm.toByteArray());
		assertEquals(-1, TestClasses.define("Sample", jc.toByteArray()).getMethod("value").invoke(null));
	}

	@Test
	public void labelOnSwitchIsJumpTarget() throws Exception {
		JavaClass jc = parse("Sample");
		jc.major_version = 50;
		JavaMethod jm = method(jc, "value");
		DisassembledMethod dm = new DisassembledMethod(jm);
		dm.methodops.clear();
		// goto reaches the switch ahead; key 2 jumps back to label_two, so a label on the switch
		// itself must resolve as a jump target and 42 comes back.
		dm.methodops = dm.assembleCode("  iconst_2\n  goto label_sw\nlabel_two:\n  bipush 42\n  ireturn\n"
				+ "label_sw:\n  lookupswitch\n    2: label_two\n    default: label_two\n  ireturn\n");
		jm.setCodeArray(dm.toByteArray());
		assertEquals(42, TestClasses.define("Sample", jc.toByteArray()).getMethod("value").invoke(null));
	}

	@Test
	public void insertBeforeCodeRuns() throws Exception {
		JavaClass jc = parse("Sample");
		JavaMethod jm = method(jc, "value");
		DisassembledMethod dm = new DisassembledMethod(jm);
		Opcode ret = dm.methodops.get(dm.methodops.size() - 1);
		// value has no branches, so the class version is left as is; the inserted pop drops the 7
		// and ldc pushes 123456, too big for sipush.
		assertTrue(dm.insertBefore(ret, "  pop\n  ldc #integer:123456\n"));
		jm.setCodeArray(dm.toByteArray());
		assertEquals(123456, TestClasses.define("Sample", jc.toByteArray()).getMethod("value").invoke(null));
	}

	@Test
	public void unknownOpcodeRefused() throws Exception {
		DisassembledMethod dm = new DisassembledMethod(method(parse("Sample"), "value"));
		assertFalse(dm.insertBefore(dm.methodops.get(0), "  frobnicate 1\n"));
		// value compiles to bipush 7 and ireturn; a refused insert must leave those two ops.
		assertEquals(2, dm.methodops.size());
	}

	@Test
	public void classTraverserFindsDeclaringClasses() throws Exception {
		ClassPool pool = new ClassPool();
		pool.walkDirForPool(new File(classes, "h").getPath());
		// For m, the lookup answers h/I even though B and A declare m too.
		assertEquals("h/I", ClassTraverser.traverseClassForObject("h/C", "m ()V", ConstantPool.CONSTANT_Methodref, pool).getClassName());
		// A's g is private, so B's is the deepest visible one; B's private f is skipped for A's
		assertEquals("h/B", ClassTraverser.traverseClassForObject("h/C", "g I", ConstantPool.CONSTANT_Fieldref, pool).getClassName());
		assertEquals("h/A", ClassTraverser.traverseClassForObject("h/C", "f I", ConstantPool.CONSTANT_Fieldref, pool).getClassName());
		assertNull(ClassTraverser.traverseClassForObject("h/C", "x I", ConstantPool.CONSTANT_Fieldref, pool));
		List<String> all = new ArrayList<String>();
		ClassTraverser.traverseClassForAll("h/C", "m ()V", ConstantPool.CONSTANT_Methodref, all, pool);
		// traverseClassForAll lists each declaring type from C upward: B, then A, then the
		// interface I.
		assertEquals(Arrays.asList("h/B", "h/A", "h/I"), all);
	}

	@Test
	public void opcodeMainRoundTrip() throws Exception {
		File dir = tmp.newFolder();
		File mc = TestClasses.compile(dir, "net/minecraft/FontRenderer",
				"package net.minecraft;\n" + String.format(SAMPLE, "FontRenderer"));
		TestClasses.jar(new File(dir, "1.8-mapped.jar"), mc);
		// Opcode's main is run in dir, next to 1.8-mapped.jar holding SAMPLE as
		// net/minecraft/FontRenderer.
		String out = TestClasses.runJava(dir, Opcode.class.getName());
		assertTrue(out, out.contains("START") && out.contains("END"));
		// The run passes when both START and END are printed and no "Method:" line appears.
		assertFalse(out, out.contains("Method:"));
	}
}
