package net.cytevex.ClassParser;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class ConstantPoolItem {
	public JavaClass javaClass;
	public int ctype;
	public int index;
	public Object data;
	
	public ConstantPoolItem(JavaClass jc, int ct, int idx) {
		javaClass = jc;
		ctype = ct;
		index = idx;
	}

	public ConstantPoolItem(JavaClass jc, int idx, DataInputStream dis) throws IOException {
		javaClass = jc;
		index = idx;
		ctype = dis.readUnsignedByte();
		
		switch (ctype) {
			case 7:
				setData( dis.readUnsignedShort() );
				break;
			case 9:
				setData( new int[] { dis.readUnsignedShort(), dis.readUnsignedShort() });
				break;
			case 10:
				setData( new int[] { dis.readUnsignedShort(), dis.readUnsignedShort() });			
				break;
			case 11:
				setData( new int[] { dis.readUnsignedShort(), dis.readUnsignedShort() });			
				break;
			case 8:
				setData( dis.readUnsignedShort() );
				break;
			case 3:
				setData( dis.readInt() );
				break;
			case 4:
				setData( dis.readFloat() );
				break;
			case 5:
				setData( dis.readLong() );
				break;
			case 6:
				setData( dis.readDouble() );
				break;
			case 12:
				setData( new int[] { dis.readUnsignedShort(), dis.readUnsignedShort() });
				break;
			// ALREADY IN MODIFIED UTF-8 FORMAT FOR DATA INPUT STREAM
			case 1:
				setData( dis.readUTF() );
				break;
			case 15:
				setData( new int[] { dis.readUnsignedByte(), dis.readUnsignedShort() });
				break;
			case 16:
			case 19:
			case 20:
				setData( dis.readUnsignedShort() );
				break;
			case 17:
			case 18:
				setData( new int[] { dis.readUnsignedShort(), dis.readUnsignedShort() });
				break;			
		}	
	}
	
	public void writeItem(DataOutputStream dos) throws IOException {
		dos.writeByte(ctype);
		
		switch (ctype) {
			case 7:
				dos.writeShort( (Integer)getData() );
				break;
			case 9:
				dos.writeShort( ((int[])getData())[0] );
				dos.writeShort( ((int[])getData())[1] );
				break;
			case 10:
				dos.writeShort( ((int[])getData())[0] );
				dos.writeShort( ((int[])getData())[1] );
				break;
			case 11:
				dos.writeShort( ((int[])getData())[0] );
				dos.writeShort( ((int[])getData())[1] );
				break;
			case 8:
				dos.writeShort( (Integer)getData() );
				break;
			case 3:
				dos.writeInt( (Integer)getData() );
				break;
			case 4:
				dos.writeFloat( (Float)getData() );
				break;
			case 5:
				dos.writeLong( (Long)getData() );
				break;
			case 6:
				dos.writeDouble( (Double)getData() );
				break;
			case 12:
				dos.writeShort( ((int[])getData())[0] );
				dos.writeShort( ((int[])getData())[1] );
				break;
			// ALREADY IN MODIFIED UTF-8 FORMAT FOR DATA OUTPUT STREAM
			case 1:
				dos.writeUTF( (String)getData() );
				break;
			case 15:
				dos.writeByte( ((int[])getData())[0] );
				dos.writeShort( ((int[])getData())[1] );
				break;
			case 16:
			case 19:
			case 20:
				dos.writeShort( (Integer)getData() );
				break;
			case 17:
			case 18:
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
		switch (ctype) {
			case 7:
				return "CONSTANT_Class";
			case 9:
				return "CONSTANT_Fieldref";
			case 10:
				return "CONSTANT_Methodref";
			case 11:
				return "CONSTANT_InterfaceMethodref";
			case 8:
				return "CONSTANT_String";
			case 3:
				return "CONSTANT_Integer";
			case 4:
				return "CONSTANT_Float";
			case 5:
				return "CONSTANT_Long";
			case 6:
				return "CONSTANT_Double";
			case 12:
				return "CONSTANT_NameAndType";
			case 1:
				return "CONSTANT_Utf8";
			case 15:
				return "CONSTANT_MethodHandle";
			case 16:
				return "CONSTANT_MethodType";
			case 18:
				return "CONSTANT_InvokeDynamic";		
		}		
		return "CONSTANT_UNKNOWN";
	}	
	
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
			case 7:
				return "#class:" + javaClass.getConstantUTF((Integer)data);
			case 9:
					out = "#fieldref:";
			case 10:
				if (ctype == 10) out = "#methodref:";
			case 11:
				if (ctype == 11) out = "#interfacemethodref:";
				int[] dataArray = (int[])data;
				out += javaClass.getConstantUTFIndirect(dataArray[0]);
				int[] dataArray2 = (int[])javaClass.constant_pool.getItemByIndex(dataArray[1]).data;
				out += "/" + javaClass.getConstantUTF(dataArray2[0]);
				out += ":" + javaClass.getConstantUTF(dataArray2[1]);
				return out;
			case 8:
				return "#string:\""+escapeString(javaClass.getConstantUTF((Integer)data))+"\"";
			case 3:
				return "#integer:" + ((Integer)data);
			case 4:
				return "#float:" + ((Float)data);
			case 5:
				return "#long:" + ((Long)data);
			case 6:
				return "#double:" + ((Double)data);
			case 12:
				int[] dataArray3 = (int[])data;
				return "#nameandtype:" + javaClass.getConstantUTF(dataArray3[0]) + ":" + javaClass.getConstantUTF(dataArray3[1]);
			case 1:
				return "#utf:\""+escapeString((String)data)+"\"";
			case 15:
				return "CONSTANT_MethodHandle UNIMPLEMENTED";
			case 16:
				return "CONSTANT_MethodType UNIMPLEMENTED";
			case 18:
				return "CONSTANT_InvokeDynamic UNIMPLEMENTED";				
		}
		
		return toString();
	}
	
	public String getRawText() {
		String out = "";

		switch (ctype) {
			case 7:
				return javaClass.getConstantUTF((Integer)data);
			case 9:
			case 10:
			case 11:
				int[] dataArray = (int[])data;
				out += javaClass.getConstantUTFIndirect(dataArray[0]);
				int[] dataArray2 = (int[])javaClass.constant_pool.getItemByIndex(dataArray[1]).data;
				out += "/" + javaClass.getConstantUTF(dataArray2[0]);
				out += ":" + javaClass.getConstantUTF(dataArray2[1]);
				return out;
			case 8:
				return "\""+javaClass.getConstantUTF((Integer)data).replace("\\","\\\\").replace("\"","\\\"")+"\"";
			case 3:
				return ""+((Integer)data);
			case 4:
				return ""+((Float)data);
			case 5:
				return ""+((Long)data);
			case 6:
				return ""+((Double)data);
			case 12:
				int[] dataArray3 = (int[])data;
				return javaClass.getConstantUTF(dataArray3[0]) + ":" + javaClass.getConstantUTF(dataArray3[1]);
			case 1:
				return "\""+((String)data).replace("\\","\\\\").replace("\"","\\\"")+"\"";
			case 15:
				return "CONSTANT_MethodHandle UNIMPLEMENTED";
			case 16:
				return "CONSTANT_MethodType UNIMPLEMENTED";
			case 18:
				return "CONSTANT_InvokeDynamic UNIMPLEMENTED";				
		}
		
		return toString();
	}
}
