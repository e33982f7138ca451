/*
 * Holds one constant-pool entry of a parsed class: its tag, its pool index, a link back to the
 * owning class, and a payload whose Java type depends on the tag. The reading constructor decodes
 * the payload from a big-endian stream, and writeItem emits the same bytes in the same order, so
 * an item that is read and written back unchanged round-trips. Reference entries keep only pool
 * indexes. getText and getRawText resolve those indexes through the owning class and its pool when
 * they are called, so the target entries must be loaded by then.
 */
package net.cytevex.ClassParser;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class ConstantPoolItem {
	public JavaClass javaClass;
	public int ctype;
	public int index;
	/**
	 * Holds an Integer for single-index tags and Integer constants, an int[2] for paired indexes
	 * (for MethodHandle, a kind byte then an index), a Float, Long or Double, or a String for
	 * Utf8; it is null until setData runs.
	 */
	public Object data;
	
	/**
	 * Builds an item with no payload, so the caller must call setData before writeItem or the text
	 * methods, which cast data according to the tag.
	 */
	public ConstantPoolItem(JavaClass jc, int ct, int idx) {
		javaClass = jc;
		ctype = ct;
		index = idx;
	}

	/**
	 * Reads the tag byte, then exactly the payload bytes that tag defines, which leaves the stream
	 * at the start of the next entry; an unrecognised tag consumes only the tag byte and leaves
	 * data null.
	 */
	public ConstantPoolItem(JavaClass jc, int idx, DataInputStream dis) throws IOException {
		javaClass = jc;
		index = idx;
		ctype = dis.readUnsignedByte();
		
		switch (ctype) {
			case ConstantPool.CONSTANT_Class:
				// Unsigned reads keep indexes in 0..65535, so values above 32767 do not come out
				// negative.
				setData( dis.readUnsignedShort() );
				break;
			case ConstantPool.CONSTANT_Fieldref:
				setData( new int[] { dis.readUnsignedShort(), dis.readUnsignedShort() });
				break;
			case ConstantPool.CONSTANT_Methodref:
				setData( new int[] { dis.readUnsignedShort(), dis.readUnsignedShort() });			
				break;
			case ConstantPool.CONSTANT_InterfaceMethodref:
				setData( new int[] { dis.readUnsignedShort(), dis.readUnsignedShort() });			
				break;
			case ConstantPool.CONSTANT_String:
				setData( dis.readUnsignedShort() );
				break;
			case ConstantPool.CONSTANT_Integer:
				setData( dis.readInt() );
				break;
			case ConstantPool.CONSTANT_Float:
				setData( dis.readFloat() );
				break;
			case ConstantPool.CONSTANT_Long:
				setData( dis.readLong() );
				break;
			case ConstantPool.CONSTANT_Double:
				setData( dis.readDouble() );
				break;
			case ConstantPool.CONSTANT_NameAndType:
				setData( new int[] { dis.readUnsignedShort(), dis.readUnsignedShort() });
				break;
			// ALREADY IN MODIFIED UTF-8 FORMAT FOR DATA INPUT STREAM
			case ConstantPool.CONSTANT_Utf8:
				setData( dis.readUTF() );
				break;
			case ConstantPool.CONSTANT_MethodHandle:
				setData( new int[] { dis.readUnsignedByte(), dis.readUnsignedShort() });
				break;
			case ConstantPool.CONSTANT_MethodType:
			// These numeric tags share MethodType's single-index layout for both reading and
			// writing; toString and getText have no case for them and return the unknown label.
			case 19:
			case 20:
				setData( dis.readUnsignedShort() );
				break;
			case 17:
			case ConstantPool.CONSTANT_InvokeDynamic:
				setData( new int[] { dis.readUnsignedShort(), dis.readUnsignedShort() });
				break;			
		}	
	}
	
	/**
	 * Writes the tag and then the payload in the same order the constructor reads them; a payload
	 * of the wrong type for the tag throws ClassCastException, and a null payload throws
	 * NullPointerException.
	 */
	public void writeItem(DataOutputStream dos) throws IOException {
		dos.writeByte(ctype);
		
		switch (ctype) {
			case ConstantPool.CONSTANT_Class:
				// writeShort keeps only the low 16 bits, so a stored index of 65535 is written as
				// 0xFFFF and reads back as 65535.
				dos.writeShort( (Integer)getData() );
				break;
			case ConstantPool.CONSTANT_Fieldref:
				dos.writeShort( ((int[])getData())[0] );
				dos.writeShort( ((int[])getData())[1] );
				break;
			case ConstantPool.CONSTANT_Methodref:
				dos.writeShort( ((int[])getData())[0] );
				dos.writeShort( ((int[])getData())[1] );
				break;
			case ConstantPool.CONSTANT_InterfaceMethodref:
				dos.writeShort( ((int[])getData())[0] );
				dos.writeShort( ((int[])getData())[1] );
				break;
			case ConstantPool.CONSTANT_String:
				dos.writeShort( (Integer)getData() );
				break;
			case ConstantPool.CONSTANT_Integer:
				dos.writeInt( (Integer)getData() );
				break;
			case ConstantPool.CONSTANT_Float:
				dos.writeFloat( (Float)getData() );
				break;
			case ConstantPool.CONSTANT_Long:
				dos.writeLong( (Long)getData() );
				break;
			case ConstantPool.CONSTANT_Double:
				dos.writeDouble( (Double)getData() );
				break;
			case ConstantPool.CONSTANT_NameAndType:
				dos.writeShort( ((int[])getData())[0] );
				dos.writeShort( ((int[])getData())[1] );
				break;
			// ALREADY IN MODIFIED UTF-8 FORMAT FOR DATA OUTPUT STREAM
			case ConstantPool.CONSTANT_Utf8:
				// writeUTF writes the two-byte length prefix itself and throws
				// UTFDataFormatException if the encoded text exceeds 65535 bytes.
				dos.writeUTF( (String)getData() );
				break;
			case ConstantPool.CONSTANT_MethodHandle:
				dos.writeByte( ((int[])getData())[0] );
				dos.writeShort( ((int[])getData())[1] );
				break;
			case ConstantPool.CONSTANT_MethodType:
			case 19:
			case 20:
				dos.writeShort( (Integer)getData() );
				break;
			case 17:
			case ConstantPool.CONSTANT_InvokeDynamic:
				dos.writeShort( ((int[])getData())[0] );
				dos.writeShort( ((int[])getData())[1] );				
				break;
		}		
		
	}
	
	public int getType() {
		return ctype;
	}
	
	public int getIndex() {
		return index;
	}
	
	public void setData(Object value) {
		data = value;
	}
	
	public Object getData() {
		return data;
	}
	
	@Override
	public String toString() {
		// Maps only the named tags to labels; any other tag, including 17, 19 and 20, gives
		// CONSTANT_UNKNOWN.
		switch (ctype) {
			case ConstantPool.CONSTANT_Class:
				return "CONSTANT_Class";
			case ConstantPool.CONSTANT_Fieldref:
				return "CONSTANT_Fieldref";
			case ConstantPool.CONSTANT_Methodref:
				return "CONSTANT_Methodref";
			case ConstantPool.CONSTANT_InterfaceMethodref:
				return "CONSTANT_InterfaceMethodref";
			case ConstantPool.CONSTANT_String:
				return "CONSTANT_String";
			case ConstantPool.CONSTANT_Integer:
				return "CONSTANT_Integer";
			case ConstantPool.CONSTANT_Float:
				return "CONSTANT_Float";
			case ConstantPool.CONSTANT_Long:
				return "CONSTANT_Long";
			case ConstantPool.CONSTANT_Double:
				return "CONSTANT_Double";
			case ConstantPool.CONSTANT_NameAndType:
				return "CONSTANT_NameAndType";
			case ConstantPool.CONSTANT_Utf8:
				return "CONSTANT_Utf8";
			case ConstantPool.CONSTANT_MethodHandle:
				return "CONSTANT_MethodHandle";
			case ConstantPool.CONSTANT_MethodType:
				return "CONSTANT_MethodType";
			case ConstantPool.CONSTANT_InvokeDynamic:
				return "CONSTANT_InvokeDynamic";		
		}		
		return "CONSTANT_UNKNOWN";
	}	
	
	/**
	 * Escapes newline, carriage return, double quote, tab and backslash one character at a time,
	 * so a quoted result from getText cannot end early; for the three-character input a"b the
	 * result is the four characters a\"b.
	 */
	public static String escapeString(String s) {
		String output = "";

		while (s.length() > 0) {
			char c = s.charAt(0);
			if (c == '\n') output += "\\n";
			else if (c == '\r') output += "\\r";
			else if (c == '"') output += "\\\"";
			else if (c == '\t') output += "\\t";
			else if (c == '\\') output += "\\\\";
			else output += ""+c;
			s = s.substring(1);
		}

		return output;
	}
	
	public String getText() {
		String out = "";

		switch (ctype) {
			case ConstantPool.CONSTANT_Class:
				// Returns "#class:" followed by the text of the Utf8 entry at the stored index.
				return "#class:" + javaClass.getConstantUTF((Integer)data);
			case ConstantPool.CONSTANT_Fieldref:
					// Fieldref, Methodref and InterfaceMethodref fall through into one shared
					// body; each later case replaces the prefix only when the tag matches, so a
					// Fieldref keeps "#fieldref:" as it passes the two checks below.
					out = "#fieldref:";
			case ConstantPool.CONSTANT_Methodref:
				if (ctype == ConstantPool.CONSTANT_Methodref) out = "#methodref:";
			case ConstantPool.CONSTANT_InterfaceMethodref:
				if (ctype == ConstantPool.CONSTANT_InterfaceMethodref) out = "#interfacemethodref:";
				int[] dataArray = (int[])data;
				out += javaClass.getConstantUTFIndirect(dataArray[0]);
				// The second index must point at a NameAndType entry, whose int[2] holds the name
				// and descriptor indexes, and any other entry type fails the cast; the result
				// reads prefix, class text, "/", name, ":", descriptor.
				int[] nameAndTypeArray = (int[])javaClass.constant_pool.getItemByIndex(dataArray[1]).data;
				out += "/" + javaClass.getConstantUTF(nameAndTypeArray[0]);
				out += ":" + javaClass.getConstantUTF(nameAndTypeArray[1]);
				return out;
			case ConstantPool.CONSTANT_String:
				return "#string:\""+escapeString(javaClass.getConstantUTF((Integer)data))+"\"";
			case ConstantPool.CONSTANT_Integer:
				return "#integer:" + ((Integer)data);
			case ConstantPool.CONSTANT_Float:
				return "#float:" + ((Float)data);
			case ConstantPool.CONSTANT_Long:
				return "#long:" + ((Long)data);
			case ConstantPool.CONSTANT_Double:
				return "#double:" + ((Double)data);
			case ConstantPool.CONSTANT_NameAndType:
				int[] nameAndDescriptor = (int[])data;
				return "#nameandtype:" + javaClass.getConstantUTF(nameAndDescriptor[0]) + ":" + javaClass.getConstantUTF(nameAndDescriptor[1]);
			case ConstantPool.CONSTANT_Utf8:
				return "#utf:\""+escapeString((String)data)+"\"";
			case ConstantPool.CONSTANT_MethodHandle:
				// Returns fixed labels for these tags without resolving their indexes.
				return "CONSTANT_MethodHandle UNIMPLEMENTED";
			case ConstantPool.CONSTANT_MethodType:
				return "CONSTANT_MethodType UNIMPLEMENTED";
			case ConstantPool.CONSTANT_InvokeDynamic:
				return "CONSTANT_InvokeDynamic UNIMPLEMENTED";				
		}
		
		// Reached for any tag without a case above, and returns the toString label.
		return toString();
	}
	
	/**
	 * Resolves entries the same way getText does but adds no "#" prefixes; strings are escaped
	 * only for backslash and quote, so newlines and tabs pass through as they are.
	 */
	public String getRawText() {
		String out = "";

		switch (ctype) {
			case ConstantPool.CONSTANT_Class:
				return javaClass.getConstantUTF((Integer)data);
			case ConstantPool.CONSTANT_Fieldref:
			case ConstantPool.CONSTANT_Methodref:
			case ConstantPool.CONSTANT_InterfaceMethodref:
				int[] dataArray = (int[])data;
				out += javaClass.getConstantUTFIndirect(dataArray[0]);
				int[] nameAndTypeArray = (int[])javaClass.constant_pool.getItemByIndex(dataArray[1]).data;
				out += "/" + javaClass.getConstantUTF(nameAndTypeArray[0]);
				out += ":" + javaClass.getConstantUTF(nameAndTypeArray[1]);
				return out;
			case ConstantPool.CONSTANT_String:
				// Backslashes are doubled before quotes are escaped, because the reverse order
				// would double the backslash just added and turn " into \\" instead of \".
				return "\""+javaClass.getConstantUTF((Integer)data).replace("\\","\\\\").replace("\"","\\\"")+"\"";
			case ConstantPool.CONSTANT_Integer:
				return ""+((Integer)data);
			case ConstantPool.CONSTANT_Float:
				return ""+((Float)data);
			case ConstantPool.CONSTANT_Long:
				return ""+((Long)data);
			case ConstantPool.CONSTANT_Double:
				return ""+((Double)data);
			case ConstantPool.CONSTANT_NameAndType:
				int[] nameAndDescriptor = (int[])data;
				return javaClass.getConstantUTF(nameAndDescriptor[0]) + ":" + javaClass.getConstantUTF(nameAndDescriptor[1]);
			case ConstantPool.CONSTANT_Utf8:
				// Utf8 text uses the same two-step escaping as String entries, so both kinds print
				// identically for the same characters.
				return "\""+((String)data).replace("\\","\\\\").replace("\"","\\\"")+"\"";
			case ConstantPool.CONSTANT_MethodHandle:
				return "CONSTANT_MethodHandle UNIMPLEMENTED";
			case ConstantPool.CONSTANT_MethodType:
				return "CONSTANT_MethodType UNIMPLEMENTED";
			case ConstantPool.CONSTANT_InvokeDynamic:
				return "CONSTANT_InvokeDynamic UNIMPLEMENTED";				
		}
		
		return toString();
	}
}
