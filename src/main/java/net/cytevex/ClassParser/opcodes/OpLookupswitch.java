/*
 * Decodes and re-encodes the lookupswitch instruction. readParameters reads the padded operand
 * block into raw key/offset pairs and absolute label positions. jumpKeys, jumpDests and
 * defaultJump, filled from those labels, drive toString, getLength and toByteArray. Every written
 * offset is relative to position, the opcode byte, and padding is recomputed from position, so
 * positions must be final before encoding.
 */
package net.cytevex.ClassParser.opcodes;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

import net.cytevex.ClassParser.DisassembledMethod;

public class OpLookupswitch extends Opcode {

    public OpLookupswitch(DisassembledMethod dm, Opcode op)
    {
        super(dm, op);
    }    
    
    OpLookupswitch(int opcode, String name)
    {
        super(opcode, name);
    }

    @Override
    public Opcode clone(DisassembledMethod dm) {
        return new OpLookupswitch(dm, this);
    }    
    
    public int defaultLabel = 0;
    int pairs = 0;

    public List<Integer> jumpKeys = new ArrayList<Integer>();
    public List<DisassembledMethod.DMLabel> jumpDests = new ArrayList<DisassembledMethod.DMLabel>();
    public DisassembledMethod.DMLabel defaultJump = null;    
    
    @Override
    public int readParameters(byte[] codeblock, int startIndex)
    {
        // startIndex points just past the opcode byte, so this is the opcode's own index.
        position = startIndex - 1;
        ByteBuffer wrapper = ByteBuffer.wrap(codeblock);
        wrapper.position(startIndex);
        
        int read = 0;
        // Operands must start at a multiple of four: startIndex 5 gives |1-4| = 3 pad bytes, while
        // startIndex 8 gives 4, which the check below treats as no padding.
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
        pairs = wrapper.getInt();
        read += 4;
        // Entries alternate key and offset, so odd indexes are offsets, turned into absolute label
        // positions by adding position.
        this.parameters = new int[pairs*2];
        
        for (int n=0; n < pairs*2; n++)
        {
            this.parameters[n] = wrapper.getInt();
            read += 4;
            if ((n % 2) != 0)
            {
                labels.add(this.parameters[n] + position);
            }
        }

        labels.add(defaultLabel + position);
        
        // Counts operand bytes only; getLength adds the opcode byte back.
        length = read;
        return read;        
    }
    
    
    @Override
    public String toString()
    {
        String out = opname + "\n";
        for (int n=0; n < jumpKeys.size(); n++)
        {
            out += "    " + jumpKeys.get(n) + ": " + jumpDests.get(n).name + "\n";
        }
        out += "    default: " + defaultJump.name;
        return out;
    }    
    
    
    @Override
    public int getLength()
    {
        int padpos = position + 1;
        int padding = Math.abs((padpos % 4) - 4);
        // Same alignment as reading: position 3 puts operands at 4, so no padding.
        if (padding == 4) padding = 0;
        
        // Default and pair count take four bytes each, and each key/offset pair takes eight.
        // jumpKeys must be as long as jumpDests.
        this.length = padding + 4 + 4 + (jumpDests.size() * 8);
        
        return 1 + this.length;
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
        
        int total = jumpDests.size();
        outbuf.putInt(defaultJump.op.position - position);
        outbuf.putInt(total);
        
        for (int n=0; n < total; n++)
        {
            int dest = jumpDests.get(n).op.position - position;
            outbuf.putInt(jumpKeys.get(n));
            outbuf.putInt(dest);
        }
        
        return output;
    }
    
    
}
