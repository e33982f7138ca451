/*
 * A named double tag whose value is stored here; type id 6 is the NBT double type.
 */
package intermediary.minecraft.src;

public class NbtTagDouble extends NbtBase {

    public double value;

    public NbtTagDouble(String name, double value) {
        super(name);
        this.value = value;
    }

    @Override
    public byte getTagType() {
        return 6;
    }
}
