/*
 * Searches a class and its supertypes in a ClassPool for a field or method whose "name descriptor"
 * string matches. objtype equal to CONSTANT_Fieldref selects fields; any other value selects
 * methods. Each search visits a class, then its interfaces in order, then its superclass, and ends
 * a branch at any name missing from the pool. The single-result searches keep their answer in two
 * static fields that every caller shares, and the public entry points reset them first.
 * traverseClassForAll instead gathers every declaring class into a caller's list and does not skip
 * private members.
 */
package net.cytevex.ClassParser;

import java.util.List;

public class ClassTraverser {

    /**
     * Deepest matching class found so far in the current search; null when nothing matched.
     */
    private static JavaClass traverseClass = null;
    /**
     * Depth of traverseClass, where the starting class counts as 1.
     */
    public static int traverseDepth = 0;

    /**
     * Starting at depth 0 makes the named class itself depth 1 after the recursive call
     * increments.
     */
    public static JavaClass traverseClassForObject(String className, String nameAndDesc, int objtype, ClassPool cp) {
    	
    	traverseClass = null;
    	traverseDepth = 0;
    	return traverseClassForObject(className, nameAndDesc, objtype, 0, cp);
    }
    
    /**
     * Searches only the supertypes of className, each direct interface and the superclass at depth
     * 1. className must be in the pool, because its entry is used without a null check.
     */
    public static JavaClass traverseParentsForObject(String className, String nameAndDesc, int objtype, ClassPool cp) {
    	
    	traverseClass = null;
    	traverseDepth = 0;
    	JavaClass jclass = cp.getPool().get(className);
    	
    	if (jclass.interfaces_count > 0) {
    		for (int n = 0; n<jclass.interfaces_count; n++) {
    			String iface = jclass.getConstantUTFIndirect(jclass.interfaces[n]);
    			traverseClassForObject(iface, nameAndDesc, objtype, 0, cp);
    		}
    	}

    	if (jclass.super_class != 0) {
            String nextClass = jclass.getConstantUTFIndirect(jclass.super_class);
            traverseClassForObject(nextClass, nameAndDesc, objtype, 0, cp);
    	}

    	return traverseClass;
    	}
    
    /**
     * Returns the overall deepest match held in the static field, not only a match found on this
     * branch. Depth is incremented before the null check, so a class missing from the pool simply
     * ends its branch.
     */
    public static JavaClass traverseClassForObject(String className, String nameAndDesc, int objtype, int depth, ClassPool cp) {

            JavaClass jclass = cp.getPool().get(className);
            depth++;
            if (jclass == null) return traverseClass;

            if (objtype == ConstantPool.CONSTANT_Fieldref) {
                for (JavaField jf : jclass.fields) {
                    String fieldName = jclass.getConstantUTF(jf.name_index);
                    String fieldDesc = jclass.getConstantUTF(jf.descriptor_index);
                    // skip private members (ACC_PRIVATE)
                    if ((jf.access_flags & 0x0002) > 0) continue;
                    if (!nameAndDesc.equals(fieldName + " " + fieldDesc)) continue;
                    // The strict comparison keeps the first class visited at a given depth and
                    // lets a deeper declaration replace a shallower one. Example: C declares m and
                    // its superclass B also declares m. C is recorded at depth 1, then B at depth
                    // 2 replaces it, so B is returned.
                    if (depth > traverseDepth) {
                    	traverseClass = jclass;
                    	traverseDepth = depth;
                    }
                    // Only the first matching member of a class counts.
                    break;
                }
            } else {
                for (JavaMethod jm : jclass.methods) {
                    String methodName = jclass.getConstantUTF(jm.name_index);
                    String methodDesc = jclass.getConstantUTF(jm.descriptor_index);
                    // skip private members (ACC_PRIVATE)
                    if ((jm.access_flags & 0x0002) > 0) continue;
                    if (!nameAndDesc.equals(methodName + " " + methodDesc)) continue;
                    if (depth > traverseDepth) {
                    	traverseClass = jclass;
                    	traverseDepth = depth;
                    }
                    break;
                }
            }

            if (jclass.interfaces_count > 0) {
                for (int n = 0; n<jclass.interfaces_count; n++) {
                    String iface = jclass.getConstantUTFIndirect(jclass.interfaces[n]);
                    traverseClassForObject(iface, nameAndDesc, objtype, depth, cp);
                }
            }

            // A super_class of 0 means the class has no superclass, which ends the upward walk.
            if (jclass.super_class != 0) {
                String nextClass = jclass.getConstantUTFIndirect(jclass.super_class);
                traverseClassForObject(nextClass, nameAndDesc, objtype, depth, cp);
            }

            return traverseClass;
        }

    /**
     * Adds the name of each class in the hierarchy that declares a matching member, private ones
     * included.
     */
    public static void traverseClassForAll(String className, String nameAndDesc, int objtype, List<String> classlist, ClassPool cp) {

        JavaClass jclass = cp.getPool().get(className);
        if (jclass == null) return;

        if (objtype == ConstantPool.CONSTANT_Fieldref) {
            for (JavaField jf : jclass.fields) {
                String fieldName = jclass.getConstantUTF(jf.name_index);
                String fieldDesc = jclass.getConstantUTF(jf.descriptor_index);
                if (!nameAndDesc.equals(fieldName + " " + fieldDesc)) continue;
                // A type reached along two paths, such as an interface inherited twice, is visited
                // twice but listed once.
                if (!classlist.contains(className)) classlist.add(className);
                break;
            }
        } else {
            for (JavaMethod jm : jclass.methods) {
                String methodName = jclass.getConstantUTF(jm.name_index);
                String methodDesc = jclass.getConstantUTF(jm.descriptor_index);
                if (!nameAndDesc.equals(methodName + " " + methodDesc)) continue;
                if (!classlist.contains(className)) classlist.add(className);
                break;
            }
        }

        if (jclass.interfaces_count > 0) {
            for (int n = 0; n<jclass.interfaces_count; n++) {
                String iface = jclass.getConstantUTFIndirect(jclass.interfaces[n]);
                traverseClassForAll(iface, nameAndDesc, objtype, classlist, cp);
            }
        }

        if (jclass.super_class != 0) {
            String nextClass = jclass.getConstantUTFIndirect(jclass.super_class);
            traverseClassForAll(nextClass, nameAndDesc, objtype, classlist, cp);
        }

        return;
    }

}
