package intermediary.minecraft.src;

/** An old named tag; each subclass gives its tag type id. */
public abstract class NbtBase {

    private String name;

    public NbtBase() {
    }

    public NbtBase(String name) {
        setName(name);
    }

    public NbtBase setName(String name) {
        this.name = name;
        return this;
    }

    public abstract byte getTagType();
}
