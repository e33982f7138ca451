package net.cytevex.intermediary;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.tools.ToolProvider;

import net.cytevex.ClassParser.TestClasses;
import net.minecraft.launchwrapper.Launch;

/**
 * Old mods for the tests: each folder under src/test/resources/oldmods is one 1.2.5-style mod, compiled against the
 * default-package shims of the old names in oldmods/shims and jarred (with its other files) into a new game folder's
 * Intermediary/mods. Test code then runs inside a fresh LaunchClassLoader, as the launcher runs the game.
 */
public class OldMods {
	static final File SOURCES = new File("src/test/resources/oldmods");
	static File shims;
	/** What the test mods did, in order: they call OldMods.log. */
	public static final List<String> log = new ArrayList<String>();

	public static void log(String event) {
		log.add(event);
	}

	/** A new game folder whose Intermediary/mods holds the named mods, as <name>.zip. */
	public static File game(String... mods) throws IOException {
		File game = Files.createTempDirectory("game").toFile();
		for (String mod : mods) {
			File classes = compile(new File(SOURCES, mod), new File(game, "build/" + mod), shims());
			for (File f : new File(SOURCES, mod).listFiles()) if (!f.getName().endsWith(".java")) Files.copy(f.toPath(), new File(classes, f.getName()).toPath());
			TestClasses.jar(new File(game, "Intermediary/mods/" + mod + ".zip"), classes);
		}
		return game;
	}

	/** Calls test.method(game) inside a new LaunchClassLoader. */
	public static void run(Class<?> test, String method, File game) throws Throwable {
		Launch.run(test.getName(), method, game);
	}

	static File shims() throws IOException {
		if (shims == null) shims = compile(new File(SOURCES, "shims"), Files.createTempDirectory("shims").toFile(), null);
		return shims;
	}

	static File compile(File sources, File out, File classpath) throws IOException {
		out.mkdirs();
		List<String> args = new ArrayList<String>(Arrays.asList("--release", "8", "-nowarn", "-d", out.getPath()));
		if (classpath != null) args.addAll(Arrays.asList("-cp", classpath.getPath() + File.pathSeparator + System.getProperty("java.class.path")));
		List<File> files = new ArrayList<File>();
		collect(sources, files);
		for (File f : files) args.add(f.getPath());
		assertEquals("compiling " + sources, 0, ToolProvider.getSystemJavaCompiler().run(null, null, null, args.toArray(new String[0])));
		return out;
	}

	static void collect(File dir, List<File> files) {
		for (File f : dir.listFiles()) {
			if (f.isDirectory()) collect(f, files);
			else if (f.getName().endsWith(".java")) files.add(f);
		}
	}
}
