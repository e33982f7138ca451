/*
 * A block type that passes its id and material straight to pb's constructor.
 */
package intermediary.minecraft.src;

public class MaterialBlock extends pb {

    protected MaterialBlock(int id, Material2 material) {
        super(id, material);
    }
}
