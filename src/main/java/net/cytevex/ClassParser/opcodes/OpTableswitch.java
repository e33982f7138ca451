/*
 * Decodes and re-encodes the tableswitch instruction. readParameters reads the padded block of
 * default, low, high and one offset per index into absolute label positions. jumpDests and
 * defaultJump drive toString, getLength and toByteArray. Offsets are written relative to position,
 * the opcode byte, with padding rederived from it, so positions must be settled before encoding.
 */
package net.cytevex.ClassParser.opcodes;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

import net.cytevex.ClassParser.DisassembledMethod;

public class OpTableswitch extends Opcode {

    public OpTableswitch(DisassembledMethod dm, Opcode op)
    {
        super(dm, op);
    }
    
    OpTableswitch(int opcode, String name)
    {
        super(opcode, name);
    }

    @Override
    public Opcode clone(DisassembledMethod dm) {
        return new OpTableswitch(dm, this);
    }    
    
    public int defaultLabel = 0;
    public int lowbyte = 0;
    public int highbyte = 0;
    public List<DisassembledMethod.DMLabel> jumpDests = new ArrayList<DisassembledMethod.DMLabel>();
    public DisassembledMethod.DMLabel defaultJump = null;
    
    @Override
    public int readParameters(byte[] codeblock, int startIndex)
    {
        // startIndex is one past the opcode, so position is the opcode's index.
        position = startIndex - 1;
        ByteBuffer wrapper = ByteBuffer.wrap(codeblock);
        wrapper.position(startIndex);    	
    	
        int read = 0;
        // Pads to a four-byte boundary: startIndex 6 skips 2 bytes, and startIndex 4 yields 4,
        // which the check treats as zero.
        int padding = Math.abs((startIndex % 4) - 4);
        if (padding < 4)
        {
            for (int n=0; n < padding; n++)
            {
                wrapper.get();
                read++;
            }
        }
        
        defaultLabel = wrapper.getInt();
        read += 4;
        lowbyte = wrapper.getInt();
        read += 4;
        highbyte = wrapper.getInt();
        read += 4;
        
        // The range is inclusive: low 2 and high 5 give 4 offsets.
        int total = (highbyte - lowbyte) + 1;
        parameters = new int[total];

        for (int n=0; n < total; n++)
        {
            parameters[n] = wrapper.getInt();
            read += 4;
            // Each table entry becomes an absolute label position; the default is appended last.
            labels.add(parameters[n] + position);
        }
        
        
        labels.add(defaultLabel + position);
        
        length = read;
        return read;
    }
    
    @Override
    public String toString()
    {
        String out = opname + " " + lowbyte + "\n";
        for (DisassembledMethod.DMLabel label : jumpDests)
        {
            out += "    " + label.name + "\n";
        }
        out += "    default: " + defaultJump.name;
        return out;
    }
    
    
    @Override
    public int getLength()
    {
        int padpos = position + 1;
        int padding = Math.abs((padpos % 4) - 4);
        if (padding == 4) padding = 0;
        
        // Default, low and high take four bytes each, plus four per target.
        length = padding + 4 + 4 + 4 + (jumpDests.size() * 4);
        
        return 1 + length;
    }
    
    
    @Override
    public byte[] toByteArray()
    {
        byte[] output = new byte[getLength()];
        ByteBuffer outbuf = ByteBuffer.wrap(output);
        outbuf.rewind();
        outbuf.put((byte)opcode);
        
        int padding = Math.abs(( (position+1) % 4) - 4);
        if (padding < 4)
        {
            for (int n=0; n < padding; n++)
            {
                outbuf.put((byte)0x00);
            }
        }            
        
        outbuf.putInt(defaultJump.op.position - position);
        outbuf.putInt(lowbyte);
        outbuf.putInt(highbyte);
        // The count comes from lowbyte and highbyte, not jumpDests, so jumpDests needs at least
        // that many entries or get throws.
        int total = (highbyte - lowbyte) + 1;
        for (int n=0; n < total; n++)
        {
            outbuf.putInt(jumpDests.get(n).op.position - position);
        }
        
        return output;
    }    
    
    
}
