/*
 * Parses a whole class file into public fields that follow the class-file format's order, and
 * writes them back in that same order. Reading checks the magic number and hands the constant pool
 * to ConstantPool. It then reads the interfaces, fields, methods and class attributes as counted
 * lists. Writing takes each count from the current list or array size, so edits to those lists
 * need no count bookkeeping. Names are looked up through the pool when asked for, not stored.
 */
package net.cytevex.ClassParser;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class JavaClass {
	public int magic;
	public int minor_version;
	public int major_version;
	public ConstantPool constant_pool;
	public int access_flags;
	public int this_class;
	public int super_class;
	public int interfaces_count;
	public int[] interfaces;
	public List<JavaField> fields = new ArrayList<JavaField>();
	public List<JavaMethod> methods = new ArrayList<JavaMethod>();
	public List<AttributeInfo> attributes = new ArrayList<AttributeInfo>();

	public JavaClass(String path) throws IOException {
		// The file stream is closed in the finally block, whether parsing succeeds or throws.
		DataInputStream dis = new DataInputStream(new BufferedInputStream(new FileInputStream(path)));
		try {
			readClass(dis);
		} finally {
			dis.close();
		}
	}

	/**
	 * Reads from the caller's stream and leaves closing it to the caller.
	 */
	public JavaClass(DataInputStream dis) throws IOException {
		readClass(dis);
	}

	private void readClass(DataInputStream dis) throws IOException {
		magic = dis.readInt();
		// Any input without the class-file magic number fails here, before anything else is read.
		if (magic != 0xCAFEBABE) throw new IOException("Not a class file");
		minor_version = dis.readUnsignedShort();
		major_version = dis.readUnsignedShort();
		// the pool reads its own count
		constant_pool = new ConstantPool(this, dis);
		access_flags = dis.readUnsignedShort();
		this_class = dis.readUnsignedShort();
		super_class = dis.readUnsignedShort();
		// interfaces_count is kept only from reading; writeClass uses interfaces.length instead.
		interfaces_count = dis.readUnsignedShort();
		interfaces = new int[interfaces_count];
		for (int n = 0; n < interfaces_count; n++) interfaces[n] = dis.readUnsignedShort();
		int count = dis.readUnsignedShort();
		for (int n = 0; n < count; n++) fields.add(new JavaField(this, dis));
		count = dis.readUnsignedShort();
		for (int n = 0; n < count; n++) methods.add(new JavaMethod(this, dis));
		count = dis.readUnsignedShort();
		for (int n = 0; n < count; n++) attributes.add(new AttributeInfo(this, dis));
	}

	public void writeClass(DataOutputStream dos) throws IOException {
		dos.writeInt(magic);
		dos.writeShort(minor_version);
		dos.writeShort(major_version);
		constant_pool.writePool(dos);
		dos.writeShort(access_flags);
		dos.writeShort(this_class);
		dos.writeShort(super_class);
		// Using the array length means a replaced interfaces array is written with the right
		// count.
		dos.writeShort(interfaces.length);
		for (int iface : interfaces) dos.writeShort(iface);
		dos.writeShort(fields.size());
		for (JavaField jf : fields) jf.writeField(dos);
		dos.writeShort(methods.size());
		for (JavaMethod jm : methods) jm.writeMethod(dos);
		dos.writeShort(attributes.size());
		for (AttributeInfo ai : attributes) ai.writeAttribute(dos);
		// The flush lets a buffered stream underneath hold the complete class once this returns.
		dos.flush();
	}

	/**
	 * Writing to an in-memory stream; any IOException is rethrown unchecked, so callers need no
	 * handler.
	 */
	public byte[] toByteArray() {
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		try {
			writeClass(new DataOutputStream(bos));
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
		return bos.toByteArray();
	}

	// read from the pool on each call: the name may have been renamed in place
	public String getClassName() {
		return getConstantUTFIndirect(this_class);
	}

	public String getConstantUTF(int index) {
		return constant_pool.getConstantUTF(index);
	}

	public String getConstantUTFIndirect(int index) {
		return constant_pool.getConstantUTFIndirect(index);
	}
}
