/*
 * Keeps parsed JavaClass objects in a map keyed by the name each reports through getClassName, and
 * writes them back out as .class files. The map is filled from a directory tree of .class files or
 * from a JAR. Both loaders have static forms that take any map, and instance wrappers that pass
 * this pool's own map. They parse class entries into the map and return the paths or entry names
 * of everything else. A later class with the same name replaces an earlier one. saveClassesTo
 * builds each output path from the class name and rejects names that normalize outside the output
 * directory.
 */
package net.cytevex.ClassParser;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

public class ClassPool {

	/**
	 * getPool hands out this same map, so changes made through it change the pool.
	 */
	HashMap<String, JavaClass> classPool = new HashMap<String, JavaClass>();
	
	
    public void addClass(JavaClass jc) {
    	classPool.put(jc.getClassName(), jc);
    }
    
    /**
     * Returns null when no class of that name has been added.
     */
    public JavaClass getClass(String c) {
    	return classPool.get(c);
    }
    
    public HashMap<String, JavaClass> getPool() {
    	return classPool;
    }
	
    public List<String> walkDirForPool(String dirname) throws IOException {
    	return walkDirForPool(dirname, classPool);
	}

	/**
	 * Recurses depth-first through subdirectories, parsing every .class file into paramPool and
	 * returning the paths of all other files in the tree. A name that is not a directory yields an
	 * empty list rather than an error.
	 */
	public static List<String> walkDirForPool(String dirname, Map<String, JavaClass> paramPool) throws IOException {
		
		List<String> unusedFiles = new ArrayList<String>();
		
	    File dir = new File(dirname);
	    if (!dir.isDirectory()) return unusedFiles;
	    
	    for (File thisfile : dir.listFiles()) {
	    	// Nested results are merged so the returned list covers the whole tree, not just this
	    	// level.
	    	if (thisfile.isDirectory()) unusedFiles.addAll(walkDirForPool(thisfile.getPath().toString(), paramPool));
	    	else {
	    		if (!thisfile.getName().endsWith(".class")) unusedFiles.add(thisfile.getPath());
	    		else {
  	                JavaClass jclass = new JavaClass(thisfile.getPath());
  	                paramPool.put(jclass.getClassName(), jclass);
	    		}
	    	}
	    }
	    
	    return unusedFiles;
	}

	/**
	 * Only collects the paths of .class files in the tree; nothing is parsed and no pool is
	 * touched.
	 */
	public static List<String> walkDirForClassList(String dirname) throws IOException {
		
		List<String> list = new ArrayList<String>();
		
	    File dir = new File(dirname);
	    if (!dir.isDirectory()) return list;
	    
	    for (File thisfile : dir.listFiles()) {
	        if (thisfile.isDirectory()) list.addAll(walkDirForClassList(thisfile.getPath().toString()));
	        else {
	        	if (thisfile.getName().endsWith(".class")) {
	        		list.add(thisfile.getPath());
	        	}
	        }
	    }

	    return list;
	}
	
	public List<String> addJAR(String filename) throws IOException {
		return addJARtoPool(filename, classPool);
	}

	/**
	 * Unused items are reported by JAR entry name, not file path; directory entries end in "/" and
	 * so land in this list too.
	 */
	public static List<String> addJARtoPool(String paramFilename, Map<String, JavaClass> paramPool) throws IOException {
		List<String> unusedFiles = new ArrayList<String>();
		
		JarFile jf = new JarFile(paramFilename);
		try {
			Enumeration<JarEntry> e = jf.entries();
			while (e.hasMoreElements()) {
				JarEntry je = e.nextElement();
				String name = je.getName();
				if (!name.endsWith(".class")) {
					unusedFiles.add(name);
					continue;
				}

				DataInputStream dis = new DataInputStream(jf.getInputStream(je));
				JavaClass jc = new JavaClass(dis);				
				paramPool.put(jc.getClassName(), jc);
			}
		} finally {
			// Closing in finally releases the JAR even when parsing an entry throws.
			jf.close();
		}
		return unusedFiles;
	}

	public void saveClassesTo(String outputDir) throws IOException {
		
		// normalize drops the trailing separator, giving a clean base to compare against.
		Path basePath = Paths.get(outputDir + File.separatorChar).toAbsolutePath().normalize();
		
		for (JavaClass jclass : classPool.values()) {
			
            // Example: outputDir "out" and class "a/b/C" give "out/a/b/C.class", and the directory
            // "out/a/b" is created. A name such as "../x" normalizes to a sibling of "out" and is
            // rejected.
            String outFilename = outputDir + File.separatorChar + jclass.getClassName() + ".class";
            Path path = Paths.get(outFilename);
            // Path.startsWith compares whole name elements, so "out2/..." does not count as lying
            // under "out".
            if (!path.toAbsolutePath().normalize().startsWith(basePath)) {
                throw new IOException("Class name " + jclass.getClassName() + " resolves outside of " + outputDir);
            }
            path = path.getParent();
            File dir = path.toFile();          
            dir.mkdirs();
            
            DataOutputStream classoutfile = new DataOutputStream(new FileOutputStream(outFilename));
            try {
                jclass.writeClass(classoutfile);
            } finally {
                // Closed in finally so a failing writeClass does not leave the file open.
                classoutfile.close();
            }
		}
	}
}
