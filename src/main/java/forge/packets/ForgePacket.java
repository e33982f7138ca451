/*
 * Declares the packet contract: subclasses write their fields to a data stream, read them back,
 * and report an integer ID.
 */
package forge.packets;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

abstract public class ForgePacket 
{
	public abstract void writeData(DataOutputStream data) throws IOException;
	public abstract void readData(DataInputStream data) throws IOException;
	
	public abstract int getID();
}
