/*
 * Holds one field_info entry: its access flags, its name and descriptor pool indexes, and its
 * attribute list. It is read from a class-file stream and written back in the same layout.
 * JavaMethod reuses both the read and the write, since a method_info has the same layout.
 */
package net.cytevex.ClassParser;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class JavaField {
	public JavaClass javaClass;
	public int access_flags;
	public int name_index;
	public int descriptor_index;
	public List<AttributeInfo> attributes = new ArrayList<AttributeInfo>();

	public JavaField(JavaClass jc, DataInputStream dis) throws IOException {
		javaClass = jc;
		access_flags = dis.readUnsignedShort();
		name_index = dis.readUnsignedShort();
		descriptor_index = dis.readUnsignedShort();
		int count = dis.readUnsignedShort();
		for (int n = 0; n < count; n++) attributes.add(new AttributeInfo(jc, dis));
	}

	public void writeField(DataOutputStream dos) throws IOException {
		dos.writeShort(access_flags);
		dos.writeShort(name_index);
		dos.writeShort(descriptor_index);
		// The count comes from the list size, so attributes added or removed after reading are
		// still written correctly.
		dos.writeShort(attributes.size());
		for (AttributeInfo ai : attributes) ai.writeAttribute(dos);
	}
}
