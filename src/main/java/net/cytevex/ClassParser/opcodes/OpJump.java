/*
 * Models a branch instruction whose operand is a label rather than a raw offset. clone rebinds a
 * copy to another DisassembledMethod. toString prints the mnemonic and label name. toByteArray
 * re-encodes the opcode followed by the distance from this instruction to the label's instruction,
 * as 16 or 32 bits depending on the first signature entry.
 */
package net.cytevex.ClassParser.opcodes;

import java.nio.ByteBuffer;

import net.cytevex.ClassParser.DisassembledMethod;

public class OpJump extends Opcode {

    public OpJump(DisassembledMethod dm, Opcode op)
    {
        super(dm, op);
    }
    
    public OpJump(int opcode, String name, EnumType[] et)
    {
        super(opcode, name, et);
    }
    
    @Override
    public Opcode clone(DisassembledMethod dm) {
        return new OpJump(dm, this);
    }    
    
    /**
     * Must be set before toString or toByteArray is called, since both dereference it.
     */
    public DisassembledMethod.DMLabel jumpDest = null;
    
    @Override
    public String toString()
    {
        String out = getName();
        out += " " + jumpDest.name;
        return out;
    }
    
    
    @Override
    public byte[] toByteArray()
    {
        byte[] output = new byte[getLength()];
        ByteBuffer outbuf = ByteBuffer.wrap(output);
        outbuf.rewind();
        outbuf.put((byte)opcode);

        if (signature[0] == EnumType.OFFSET16)
        {
            // The offset is measured from this opcode's own byte: a target at 40 seen from
            // position 30 writes 10.
            outbuf.putShort((short) (jumpDest.op.position - position));
        } else {
            outbuf.putInt(jumpDest.op.position - position);
        }        
        
        return output;
    }    
    
}
