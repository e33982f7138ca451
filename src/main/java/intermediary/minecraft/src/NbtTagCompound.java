/*
 * Keeps a native compound and reads and writes it through typed setters and getters. Old tags are
 * made native by passing them through an NbtTagList. Lists are read back wrapped under their key.
 */
package intermediary.minecraft.src;

import net.minecraft.nbt.NBTBase;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;

/** An old compound tag over a native one. */
public class NbtTagCompound extends NbtBase {

    public NBTTagCompound bridgedCompound;

    public NbtTagCompound() {
        // A fresh empty native compound; the tag name stays unset.
        bridgedCompound = new NBTTagCompound();
    }

    public NbtTagCompound(String name, NBTTagCompound compound) {
        super(name);
        bridgedCompound = compound;
    }

    @Override
    public byte getTagType() {
        // Type id 10, the compound tag type in the NBT format.
        return 10;
    }

    public void setTag(String key, NbtBase tag) {
        // NbtTagList.appendTag turns an old tag into its native form; take it back out of the list
        NbtTagList holder = new NbtTagList();
        holder.appendTag(tag);
        // The holder list is new and gets exactly one append, so entry 0 is the converted tag.
        bridgedCompound.func_74782_a(key, holder.bridgedList.func_74744_a(0));
    }

    public NbtTagList getTagList(String key) {
        NBTBase tag = bridgedCompound.func_74781_a(key);
        // A missing key, or a key holding a tag that is not a list, yields a new empty native
        // list, so callers never get null; that new list is not stored in this compound.
        return new NbtTagList(key, tag instanceof NBTTagList ? (NBTTagList) tag : new NBTTagList());
    }

    public void setFloat(String key, float value) { bridgedCompound.func_74776_a(key, value); }

    public float getFloat(String key) { return bridgedCompound.func_74760_g(key); }

    public void setShort(String key, short value) { bridgedCompound.func_74777_a(key, value); }

    public short getShort(String key) { return bridgedCompound.func_74765_d(key); }

    public void setBoolean(String key, boolean value) { bridgedCompound.func_74757_a(key, value); }

    public boolean getBoolean(String key) { return bridgedCompound.func_74767_n(key); }
}
