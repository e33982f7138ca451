/*
 * Provides static helpers that the tests chain together. compile writes each source under dir/src,
 * runs the system Java compiler into dir/classes and returns that directory. jar zips that
 * returned directory tree together with text resources. runJava starts a child JVM on the test
 * class path in a given working directory and returns its combined output, and define loads one
 * class from raw bytes. The helpers share no state.
 */
package net.cytevex.ClassParser;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.tools.ToolProvider;

/** Test helpers: compile sources, build jars, run a child JVM, define classes. */
public class TestClasses {

	/** Compiles ("path/Name", source) pairs into dir/classes. */
	public static File compile(File dir, String... named) throws IOException {
		File out = new File(dir, "classes");
		out.mkdirs();
		// The arguments make the compiler emit release-8 classes and suppress warnings. The output
		// directory is created first so that -d points at an existing path.
		List<String> args = new ArrayList<String>(Arrays.asList("--release", "8", "-nowarn", "-d", out.getPath()));
		// named alternates path and source, so n steps by 2. For example, ("a/B", "class B {}")
		// writes dir/src/a/B.java. An odd-length array fails at named[n + 1].
		for (int n = 0; n < named.length; n += 2) {
			File f = new File(dir, "src/" + named[n] + ".java");
			f.getParentFile().mkdirs();
			Files.write(f.toPath(), named[n + 1].getBytes("UTF-8"));
			args.add(f.getPath());
		}
		// The compiler's run returns 0 only on success, so a compile error fails the test here
		// rather than later as a missing class.
		assertEquals(0, ToolProvider.getSystemJavaCompiler().run(null, null, null, args.toArray(new String[0])));
		return out;
	}

	/** Zips every file under classes, plus (name, text) resource pairs. */
	public static void jar(File jar, File classes, String... resources) throws IOException {
		jar.getParentFile().mkdirs();
		ZipOutputStream zos = new ZipOutputStream(new FileOutputStream(jar));
		// list yields paths relative to classes, joined with "/", such as a/B.class. These serve
		// directly as zip entry names.
		for (String name : list(classes, "")) {
			zos.putNextEntry(new ZipEntry(name));
			zos.write(Files.readAllBytes(new File(classes, name).toPath()));
		}
		// resources alternate entry name and text like compile's pairs. Each text is stored as
		// UTF-8 bytes.
		for (int n = 0; n < resources.length; n += 2) {
			zos.putNextEntry(new ZipEntry(resources[n]));
			zos.write(resources[n + 1].getBytes("UTF-8"));
		}
		// Closing the stream writes the zip's central directory. Without it the jar could not be
		// read.
		zos.close();
	}

	/**
	 * Recurses into subdirectories, extending prefix with each directory name. Only files produce
	 * names; directories themselves add no entry.
	 */
	static List<String> list(File dir, String prefix) {
		List<String> names = new ArrayList<String>();
		for (File f : dir.listFiles()) {
			if (f.isDirectory()) names.addAll(list(f, prefix + f.getName() + "/"));
			else names.add(prefix + f.getName());
		}
		return names;
	}

	/** Runs a class of the test class path in a child JVM working in dir; returns its output. */
	public static String runJava(File dir, String... args) throws Exception {
		// The child runs the same java binary and class path as this JVM, so it sees the test
		// classes. The protocol-handler package is passed as a system property.
		List<String> cmd = new ArrayList<String>(Arrays.asList(System.getProperty("java.home") + "/bin/java",
				"-Djava.protocol.handler.pkgs=sun.net.www.protocol", "-cp", System.getProperty("java.class.path")));
		cmd.addAll(Arrays.asList(args));
		// Merging stderr into stdout lets a single read collect both streams. It also keeps the
		// child from stalling on an unread error pipe.
		Process p = new ProcessBuilder(cmd).directory(dir).redirectErrorStream(true).start();
		// The output is read to end of stream before waitFor. The child's exit code is not
		// checked; only its text is returned.
		String out = new String(readAll(p.getInputStream()), "UTF-8");
		p.waitFor();
		return out;
	}

	public static byte[] readAll(InputStream in) throws IOException {
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		byte[] buf = new byte[4096];
		// read returns -1 at end of stream, which ends the loop. The input stream is closed
		// afterwards.
		for (int r; (r = in.read(buf)) > 0;) bos.write(buf, 0, r);
		in.close();
		return bos.toByteArray();
	}

	/**
	 * Each call creates a new loader whose parent is this class's loader. loadClass asks the
	 * parent first, so bytes are defined here only when the parent cannot supply name. Any other
	 * name reaching findClass throws ClassNotFoundException.
	 */
	public static Class<?> define(final String name, final byte[] bytes) throws ClassNotFoundException {
		return new ClassLoader(TestClasses.class.getClassLoader()) {
			@Override
			protected Class<?> findClass(String n) throws ClassNotFoundException {
				if (!n.equals(name)) throw new ClassNotFoundException(n);
				return defineClass(n, bytes, 0, bytes.length);
			}
		}.loadClass(name);
	}
}
