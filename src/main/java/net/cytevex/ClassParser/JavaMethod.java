package net.cytevex.ClassParser;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

// A method_info has the layout of a field_info; it adds the name, descriptor and code accessors.
public class JavaMethod extends JavaField {

	public JavaMethod(JavaClass jc, DataInputStream dis) throws IOException {
		super(jc, dis);
	}

	public void writeMethod(DataOutputStream dos) throws IOException {
		writeField(dos);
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
