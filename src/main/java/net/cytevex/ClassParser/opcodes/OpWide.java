/*
 * Handles the wide prefix, which widens the following instruction's local-variable index to 16
 * bits. readParameters stores the modified opcode in wideop and its operands; iinc also carries a
 * signed 16-bit increment. getLength, toString and toByteArray all branch on whether wideop is
 * iinc. They rely on wideop and parameters having been set by readParameters or copied by clone.
 */
package net.cytevex.ClassParser.opcodes;

import java.nio.ByteBuffer;

import net.cytevex.ClassParser.DisassembledMethod;

public class OpWide extends Opcode {

    OpWide(int opcode, String name)
    {
        super(opcode, name);
    }
    
    public OpWide(DisassembledMethod dm, Opcode op)
    {
        super(dm, op);
    }
    
    @Override
    public Opcode clone(DisassembledMethod dm) {
        return new OpWide(dm, this);
    }    
    
    public int wideop = 0x00;
    
    @Override
    public int readParameters(byte[] codeblock, int startIndex)
    {
        position = startIndex - 1;
        ByteBuffer wrapper = ByteBuffer.wrap(codeblock);
        wrapper.position(startIndex);
        
        int read = 0;
        // Masked so the opcode reads as 0 to 255 rather than a negative byte.
        wideop = wrapper.get() & 0xFF;
        read++;
        
        if (wideop == IINC.getNum())
        {
            this.parameters = new int[2];
            // The index is unsigned; the iinc increment on the next line stays signed.
            this.parameters[0] = wrapper.getShort() & 0xFFFF;
            this.parameters[1] = wrapper.getShort();
            read += 4;
        } else {
            this.parameters = new int[1];
            this.parameters[0] = wrapper.getShort() & 0xFFFF;
            read += 2;
        }
                
        
        
        length = read;
        return read;
    }
    
    @Override
    public int getLength()
    {
        // Opcode, wideop and a two-byte index make 4 bytes; iinc's two-byte increment makes 6.
        if (wideop == IINC.getNum()) return 6;
               
        return 4;
    }
    
    
    @Override
    public String toString()
    {
        String out = "wide\n";
        // Looks up the wrapped opcode to print its mnemonic.
        String widename = Opcode.getByNum(wideop).getName();
        out += "    " + widename + " " + parameters[0];
        if (wideop == IINC.getNum()) out += " " + parameters[1];
        return out;
    }    
    
    @Override
    public byte[] toByteArray()
    {
        byte[] output = new byte[getLength()];
        ByteBuffer outbuf = ByteBuffer.wrap(output);
        outbuf.rewind();
        outbuf.put((byte)opcode);
        
        outbuf.put((byte)wideop);
        outbuf.putShort((short)parameters[0]);
        if (wideop == IINC.getNum()) outbuf.putShort((short)parameters[1]);
        
        return output;
    }    
    
    
}
