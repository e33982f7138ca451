// Stand-in for the host (LaunchWrapper): the launcher's entry point. It builds the LaunchClassLoader and starts the game through it.
package net.minecraft.launchwrapper;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class Launch {
    public static LaunchClassLoader classLoader;

    /** java net.minecraft.launchwrapper.Launch <gameDir> */
    public static void main(String[] args) throws Throwable {
        run("net.minecraft.client.main.Main", "main", (Object) args);
    }

    /** Builds a LaunchClassLoader over the class path and calls the named static method of the named class through it. */
    public static Object run(String className, String method, Object... args) throws Throwable {
        List<URL> urls = new ArrayList<URL>();
        for (String path : System.getProperty("java.class.path").split(File.pathSeparator)) urls.add(new File(path).toURI().toURL());
        classLoader = new LaunchClassLoader(urls.toArray(new URL[0]));
        Thread.currentThread().setContextClassLoader(classLoader);
        for (Method m : Class.forName(className, true, classLoader).getMethods()) {
            if (!m.getName().equals(method) || m.getParameterTypes().length != args.length) continue;
            try { return m.invoke(null, args); }
            catch (InvocationTargetException e) { throw e.getCause(); }
        }
        throw new NoSuchMethodException(className + "." + method);
    }
}
