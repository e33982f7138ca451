package net.cytevex.ClassParser;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class JavaMethod {
	public JavaClass javaClass;
	public int access_flags;
	public int name_index;
	public int descriptor_index;
	public List<AttributeInfo> attributes = new ArrayList<AttributeInfo>();

	public JavaMethod(JavaClass jc, DataInputStream dis) throws IOException {
		javaClass = jc;
		access_flags = dis.readUnsignedShort();
		name_index = dis.readUnsignedShort();
		descriptor_index = dis.readUnsignedShort();
		int count = dis.readUnsignedShort();
		for (int n = 0; n < count; n++) attributes.add(new AttributeInfo(jc, dis));
	}

	public void writeMethod(DataOutputStream dos) throws IOException {
		dos.writeShort(access_flags);
		dos.writeShort(name_index);
		dos.writeShort(descriptor_index);
		dos.writeShort(attributes.size());
		for (AttributeInfo ai : attributes) ai.writeAttribute(dos);
	}

	public String getName() {
		return javaClass.getConstantUTF(name_index);
	}

	public String getDescriptor() {
		return javaClass.getConstantUTF(descriptor_index);
	}

	private AttributeInfo getCodeAttribute() {
		for (AttributeInfo ai : attributes) {
			if (javaClass.getConstantUTF(ai.attribute_name_index).equals("Code")) return ai;
		}
		return null;
	}

	// body of the Code attribute: max_stack, max_locals, code, exception table, attributes
	public byte[] getCodeArray() {
		AttributeInfo code = getCodeAttribute();
		return (code == null) ? null : code.info;
	}

	public void setCodeArray(byte[] codeArray) {
		AttributeInfo code = getCodeAttribute();
		if (code == null) {
			code = new AttributeInfo(javaClass);
			code.attribute_name_index = javaClass.constant_pool.findOrCreateUTF("Code").getIndex();
			attributes.add(code);
		}
		code.info = codeArray;
		code.attribute_length = codeArray.length;
	}
}
