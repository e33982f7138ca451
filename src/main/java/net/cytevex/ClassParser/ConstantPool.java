/*
 * Holds a class file's constant pool as a list of ConstantPoolItem entries, each carrying its own
 * pool index, read from and written back to class-file streams. The constructor reads the count
 * and then the items; writePool writes them back the same way in list order. Lookups scan the list
 * linearly, by index or by content. The findOrCreate methods return an equal existing entry or
 * append a new one at the next index, raising constant_pool_count. Composite entries such as
 * Class, String, NameAndType and member refs first find or create the entries they point to. Long
 * and Double entries use two index slots, so the list size differs from the count.
 */
package net.cytevex.ClassParser;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;

public class ConstantPool {

	/**
	 * Owning class, handed to every item this pool creates.
	 */
	JavaClass javaClass;
	
	
	/**
	 * Tag values of constant-pool entries as defined by the JVM class file format.
	 */
	public static final int CONSTANT_Class                = 7;
	public static final int CONSTANT_Fieldref             = 9;
	public static final int CONSTANT_Methodref            = 10;
	public static final int CONSTANT_InterfaceMethodref   = 11;
	public static final int CONSTANT_String               = 8;
	public static final int CONSTANT_Integer              = 3;
	public static final int CONSTANT_Float                = 4;
	public static final int CONSTANT_Long                 = 5;
	public static final int CONSTANT_Double               = 6;
	public static final int CONSTANT_NameAndType          = 12;
	public static final int CONSTANT_Utf8                 = 1;
	public static final int CONSTANT_MethodHandle         = 15;
	public static final int CONSTANT_MethodType           = 16;
	public static final int CONSTANT_InvokeDynamic        = 18;

	/**
	 * List position is not the pool index; use getItemByIndex to look an entry up by index.
	 */
	public ArrayList<ConstantPoolItem> constant_pool = new ArrayList<ConstantPoolItem>();
	/**
	 * One more than the highest used index, as stored in the class file, and so also the index the
	 * next appended entry receives. Example: a pool read with count 10 holds indexes 1 to 9;
	 * addUTFItem then gives index 10 and makes the count 11.
	 */
	public int constant_pool_count;

	public ConstantPool(JavaClass jc, DataInputStream dis) throws IOException {
		
		javaClass = jc;
		
		constant_pool_count = dis.readUnsignedShort();

		// Index 0 is never used, so reading starts at 1.
		for (int current_constant = 1; current_constant < constant_pool_count; current_constant++) {
			ConstantPoolItem ct = new ConstantPoolItem(javaClass, current_constant, dis);
			constant_pool.add(ct);
			// long and double constants take up two pool slots
			if (ct.getType() == CONSTANT_Long || ct.getType() == CONSTANT_Double) current_constant++;
		}
	}
	
	public void writePool(DataOutputStream dos) throws IOException {
		dos.writeShort(constant_pool_count);
		// Entries are read and appended in rising index order, so list order is also index order
		// in the output.
		for (ConstantPoolItem cpi : constant_pool) {
			cpi.writeItem(dos);
		}
	}

	public int getPoolCount() {
		return constant_pool_count;
	}
	
	public ArrayList<ConstantPoolItem> getPool() {
		return constant_pool;
	}
	
	/**
	 * Returns null for any index not held, including 0 and the second slot of a Long or Double.
	 */
	public ConstantPoolItem getItemByIndex(int index) {
		for (ConstantPoolItem cpi : constant_pool) {
			if (cpi.getIndex() == index) return cpi;
		}
		return null;
	}
	

	public ConstantPoolItem findUTF(String s) {
		for (ConstantPoolItem cpi : constant_pool) {
			if (cpi.getType() != CONSTANT_Utf8) continue;
			if (s.equals((String)cpi.getData())) return cpi;
		}
		return null;
	}
	
	/**
	 * Always appends a new entry, even when an equal Utf8 already exists; findOrCreateUTF reuses
	 * one instead.
	 */
	public ConstantPoolItem addUTFItem(String s) {
		ConstantPoolItem cpi = new ConstantPoolItem(javaClass, CONSTANT_Utf8, constant_pool_count++);
		constant_pool.add(cpi);
		cpi.setData(new String(s));
		
		return cpi;
	}
	
	/**
	 * Appends two entries: a Utf8 at index n and a Class at n+1 that points to it. Example: with a
	 * count of 20, the Utf8 goes to 20, the Class to 21, and the count becomes 22.
	 */
	public ConstantPoolItem addClassItem(String s) {
		int class_utf_index = addUTFItem(s).getIndex();
		
		ConstantPoolItem cpi = new ConstantPoolItem(javaClass, CONSTANT_Class, constant_pool_count++);
		constant_pool.add(cpi);
		cpi.setData(class_utf_index);
		
		return cpi;
	}
	/**
	 * Like addClassItem, but the second entry is a String constant.
	 */
	public ConstantPoolItem addStringItem(String s) {
		int string_utf_index = addUTFItem(s).getIndex();
		
		ConstantPoolItem cpi = new ConstantPoolItem(javaClass, CONSTANT_String, constant_pool_count++);
		constant_pool.add(cpi);
		cpi.setData(string_utf_index);
		
		return cpi;
	}
	
	/**
	 * Returns all entries with tag t in pool order, or an empty list when there are none.
	 */
	public ArrayList<ConstantPoolItem> getMatchingType(int t) {

		ArrayList<ConstantPoolItem> matchlist = new ArrayList<ConstantPoolItem>();
			
		for (ConstantPoolItem cpi : constant_pool) {
			if (cpi.getType() == t) matchlist.add(cpi);
		}
		
		return matchlist;
	}
	
    /**
     * Matches Class entries by the text of the name they point to; a new Class entry reuses an
     * existing Utf8 when one is found.
     */
    public ConstantPoolItem findOrCreateClass(String name) {

    	for (ConstantPoolItem cpi : constant_pool) {
    		if (cpi.getType() != ConstantPool.CONSTANT_Class) continue;
    		if (getConstantUTF((Integer)cpi.getData()).equals(name)) return cpi;
    	}

    	ConstantPoolItem nameItem = findUTF(name);
    	if (nameItem == null) nameItem = addUTFItem(name);

    	ConstantPoolItem cpi = new ConstantPoolItem(javaClass, ConstantPool.CONSTANT_Class, constant_pool_count++);
    	cpi.setData(nameItem.getIndex());
    	constant_pool.add(cpi);
    	return cpi;
    }

    /**
     * name is "owner/member", split at its last slash: "java/io/PrintStream/println" gives class
     * "java/io/PrintStream" and member "println". It must contain a slash. reftype must be a ref
     * tag whose data is a two-int array.
     */
    public ConstantPoolItem findOrCreateRef(int reftype, String name, String descriptor) {

    	int lastslash = name.lastIndexOf("/");
    	
    	String className = name.substring(0, lastslash);
    	String fieldName = name.substring(lastslash+1);
    	
    	for (ConstantPoolItem cpi : constant_pool) {
    		if (cpi.getType() != reftype) continue;
    		
    		// A ref's data holds the Class index and then the NameAndType index.
    		int[] fieldarray = (int[])cpi.data;
    		ConstantPoolItem nameandtype = getItemByIndex(fieldarray[1]);
    		int[] typearray = (int[])nameandtype.data;
    		
    		String thisclassname = getConstantUTFIndirect(fieldarray[0]);
    		String thisfieldname = getConstantUTF(typearray[0]);
    		String thisdescriptor = getConstantUTF(typearray[1]);
    		
    		if (!thisclassname.equals(className)) continue;
    		if (!thisfieldname.equals(fieldName)) continue;    		
    		if (!thisdescriptor.equals(descriptor)) continue;
    		
    		return cpi;
    	}
    	
    	// The Class entry and NameAndType entry are created before the ref, so a new ref always
    	// takes the highest index of the three.
    	ConstantPoolItem classItem = findOrCreateClass(className);
    	
    	ConstantPoolItem typeItem = findNameAndType(fieldName, descriptor);
    	if (typeItem == null) typeItem = createNameAndType(fieldName, descriptor);

    	ConstantPoolItem cpi = new ConstantPoolItem(javaClass, reftype, constant_pool_count++);  
    	
    	int[] fieldarray = new int[2];
    	fieldarray[0] = classItem.getIndex();
    	fieldarray[1] = typeItem.getIndex();
    	
    	cpi.setData(fieldarray);
    	constant_pool.add(cpi);
    	return cpi;
    }

    public String getConstantUTF(int index) {
    	// index must name a Utf8 entry; otherwise the lookup or the cast fails with an exception.
    	return (String)getItemByIndex(index).getData();
    }
    
    /**
     * Serves entries whose data is a single Integer, such as Class and String entries holding a
     * Utf8 index.
     */
    public int getConstantInt(int index) {
    	return (Integer)getItemByIndex(index).getData();
    }
    
    /**
     * Two-step lookup: a Class entry at 5 holding 12 returns the text of the Utf8 entry at 12.
     */
    public String getConstantUTFIndirect(int index) {
       return (String)getItemByIndex(getConstantInt(index)).getData();
    }

    
    public ConstantPoolItem findOrCreateLong(long val) {
    	for (ConstantPoolItem cpi : constant_pool) {
    		if (cpi.getType() != ConstantPool.CONSTANT_Long) continue;
    		if (((Long)cpi.getData()).longValue() != val) continue;
    		return cpi;
    	}
    	
   		// The new Long takes the current count as its index and the count then skips two. Example:
   		// at a count of 30 the Long sits at 30, 31 stays unused, and the count becomes 32.
   		ConstantPoolItem cpi = new ConstantPoolItem(javaClass, ConstantPool.CONSTANT_Long, constant_pool_count);
   		constant_pool_count+=2;
   		cpi.setData(new Long(val));
   		constant_pool.add(cpi);  
    	return cpi;
    }

    public ConstantPoolItem findOrCreateDouble(double val) {
    	for (ConstantPoolItem cpi : constant_pool) {
    		if (cpi.getType() != ConstantPool.CONSTANT_Double) continue;
    		// With != comparison, a NaN never matches and always gets a new entry, while -0.0
    		// matches an existing 0.0 entry. The same holds for findOrCreateFloat.
    		if (((Double)cpi.getData()).doubleValue() != val) continue;
    		return cpi;
    	}
    	
   		ConstantPoolItem cpi = new ConstantPoolItem(javaClass, ConstantPool.CONSTANT_Double, constant_pool_count);
   		constant_pool_count+=2;
   		cpi.setData(new Double(val));
   		constant_pool.add(cpi);  
    	return cpi;
    }

    public ConstantPoolItem findOrCreateInteger(int val) {
    	for (ConstantPoolItem cpi : constant_pool) {
    		if (cpi.getType() != ConstantPool.CONSTANT_Integer) continue;
    		if (((Integer)cpi.getData()).intValue() != val) continue;
    		return cpi;
    	}
    	
   		// Integer entries use one slot, unlike Long and Double.
   		ConstantPoolItem cpi = new ConstantPoolItem(javaClass, ConstantPool.CONSTANT_Integer, constant_pool_count++);
   		cpi.setData(new Integer(val));
   		constant_pool.add(cpi);  
    	return cpi;
    }

    public ConstantPoolItem findOrCreateFloat(float val) {
    	for (ConstantPoolItem cpi : constant_pool) {
    		if (cpi.getType() != ConstantPool.CONSTANT_Float) continue;
    		if (((Float)cpi.getData()).floatValue() != val) continue;
    		return cpi;
    	}
    	
   		ConstantPoolItem cpi = new ConstantPoolItem(javaClass, ConstantPool.CONSTANT_Float, constant_pool_count++);
   		cpi.setData(new Float(val));
   		constant_pool.add(cpi);  
    	return cpi;
    }
    
    public ConstantPoolItem findOrCreateUTF(String val) {
    	for (ConstantPoolItem cpi : constant_pool) {
    		if (cpi.getType() != ConstantPool.CONSTANT_Utf8) continue;
    		if (((String)cpi.getData()).equals(val)) return cpi;
    	}

   		ConstantPoolItem cpi = new ConstantPoolItem(javaClass, ConstantPool.CONSTANT_Utf8, constant_pool_count++);
   		cpi.setData(new String(val));
   		constant_pool.add(cpi);  
    	return cpi;
    }
    
    /**
     * Returns null when no entry has both the same name and the same descriptor.
     */
    public ConstantPoolItem findNameAndType(String name, String descriptor) {
		for (ConstantPoolItem cpi : constant_pool) {
			if (cpi.getType() != ConstantPool.CONSTANT_NameAndType) continue;

			int[] typearray = (int[])cpi.data;
			String thisname = getConstantUTF(typearray[0]);
			String thisdescriptor = getConstantUTF(typearray[1]);
			
			if (!thisname.equals(name)) continue;
			if (!thisdescriptor.equals(descriptor)) continue;
			
			return cpi;
		}
		
		return null;
    }
    
    /**
     * Always appends a new NameAndType entry but reuses matching Utf8 entries for its two parts.
     */
    public ConstantPoolItem createNameAndType(String name, String descriptor) {
    	ConstantPoolItem nameItem = findOrCreateUTF(name);
    	ConstantPoolItem descriptorItem = findOrCreateUTF(descriptor);
    	
    	ConstantPoolItem cpi = new ConstantPoolItem(javaClass, ConstantPool.CONSTANT_NameAndType, constant_pool_count++);  
    	
    	int[] namearray = new int[2];
    	namearray[0] = nameItem.getIndex();
    	namearray[1] = descriptorItem.getIndex();
    	
    	cpi.setData(namearray);
    	constant_pool.add(cpi);
    	
    	return cpi;
    }

    public ConstantPoolItem findOrCreateNameAndType(String name, String type) {
    	ConstantPoolItem cpi = findNameAndType(name, type);
    	if (cpi == null) cpi = createNameAndType(name, type);
    	
    	return cpi;
    }
	
    /**
     * Reuses a String entry whose text matches; otherwise it creates one, reusing or creating the
     * Utf8 it points to.
     */
    public ConstantPoolItem findOrCreateString(String str) {
    	for (ConstantPoolItem cpi : constant_pool) {
    		if (cpi.getType() != ConstantPool.CONSTANT_String) continue;
    		int utfindex = ((Integer)cpi.data).intValue();
    		if (getConstantUTF(utfindex).equals(str)) return cpi;
    	}
    	
    	int string_utf_index = findOrCreateUTF(str).getIndex();
    	ConstantPoolItem cpi = new ConstantPoolItem(javaClass, ConstantPool.CONSTANT_String, constant_pool_count++);
    	constant_pool.add(cpi);
    	cpi.setData(string_utf_index);
    	return cpi;
    }
}
