/*
 * A bridge tag that holds a short and reports type ID 2; the name-only constructor leaves value at
 * 0.
 */
package intermediary.minecraft.src;

public class NbtTagShort extends NbtBase {

    public NbtTagShort(String name) {
        super(name);
    }

    public NbtTagShort(String name, short data) {
        super(name);
        value = data;
    }

    @Override
    public byte getTagType() {
        return 2;
    }

    public short value;
}
