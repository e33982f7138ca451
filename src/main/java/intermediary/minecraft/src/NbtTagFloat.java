/*
 * A named float tag whose value is stored here; type id 5 is the NBT float type.
 */
package intermediary.minecraft.src;

public class NbtTagFloat extends NbtBase {

    public float value;

    public NbtTagFloat(String name, float value) {
        super(name);
        this.value = value;
    }

    @Override
    public byte getTagType() {
        return 5;
    }
}
