/*
 * Holds one class-file attribute as its name index and raw body bytes. It is read from and written
 * to a stream in the class-file layout: a u2 name index, a u4 length, then the body.
 */
package net.cytevex.ClassParser;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class AttributeInfo {
	public JavaClass javaClass;
	public int attribute_name_index;
	public int attribute_length;
	public byte[] info;

	public AttributeInfo(JavaClass jc) {
		javaClass = jc;
	}

	public AttributeInfo(JavaClass jc, DataInputStream dis) throws IOException {
		javaClass = jc;
		attribute_name_index = dis.readUnsignedShort();
		attribute_length = dis.readInt();
		info = new byte[attribute_length];
		dis.readFully(info);
	}

	public void writeAttribute(DataOutputStream dos) throws IOException {
		dos.writeShort(attribute_name_index);
		// The length written comes from info, not attribute_length, so replacing info alone still
		// writes a matching length.
		dos.writeInt(info.length);
		dos.write(info);
	}
}
