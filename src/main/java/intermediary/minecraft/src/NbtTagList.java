/*
 * Wraps a game NBTTagList and converts elements by numeric type ID: 5 float, 6 double, 9 list, 10
 * compound. appendTag turns bridge tags into game tags, or passes on the wrapped list or compound.
 * tagAt builds new unnamed bridge wrappers. Any other ID is logged: appendTag then adds nothing,
 * and tagAt returns null.
 */
package intermediary.minecraft.src;

import net.cytevex.intermediary.IntermediaryMod;
import net.minecraft.nbt.NBTBase;
import net.minecraft.nbt.NBTTagDouble;
import net.minecraft.nbt.NBTTagFloat;
import net.minecraft.nbt.NBTTagList;

public class NbtTagList extends NbtBase {

    /**
     * The no-argument constructor makes an empty list; the other wraps the given one.
     */
    NBTTagList bridgedList = null;

    @Override
    public byte getTagType() {
        return 9;
    }

    public NbtTagList(String s, NBTTagList nbt) {
        this.bridgedList = nbt;
        this.setName(s);        
    }

    public NbtTagList() {
        super();
        this.bridgedList = new NBTTagList();
    }

    public void appendTag(NbtBase nbttag) {
        // Float and double values go in as new game tags; lists and compounds pass their wrapped
        // game object itself.
        switch(nbttag.getTagType()) {
        
        case 5:
            bridgedList.func_74742_a(new NBTTagFloat(((NbtTagFloat)nbttag).value));
            return;
            
        case 6:
            bridgedList.func_74742_a(new NBTTagDouble(((NbtTagDouble)nbttag).value));
            return;

        case 9:
            bridgedList.func_74742_a(((NbtTagList)nbttag).bridgedList);
            return;
        
        case 10:
            bridgedList.func_74742_a(((NbtTagCompound)nbttag).bridgedCompound);
            return;
        
        default:
            IntermediaryMod.logger.warn("(UNIMPLEMENTED)  NBTTagList.appendTag  (ID: " + nbttag.getTagType());
        }
    }

    public int tagCount() {
        return bridgedList.func_74745_c();
    }

    public NbtBase tagAt(int i) {
        // Element i is read from the result of func_74737_b, while the compound case reads through
        // bridgedList.func_150305_b.
        NBTBase base = ((NBTTagList)bridgedList.func_74737_b()).func_74744_a(i);
        
        switch (base.func_74732_a()) {

        case 5:
            return new NbtTagFloat("", ((NBTTagFloat)base).func_150288_h());

        case 6:
            return new NbtTagDouble("", ((NBTTagDouble)base).func_150286_g());

        case 9:
            return new NbtTagList("", (NBTTagList)base);
        
        case 10:
            return new NbtTagCompound("", bridgedList.func_150305_b(i));
        
        default:
            IntermediaryMod.logger.warn("(UNIMPLEMENTED)  NBTTagList.tagAt  (ID: " + base.func_74732_a()+")");
        }
        return null;
    }
}
