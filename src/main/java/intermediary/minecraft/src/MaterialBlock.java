package intermediary.minecraft.src;

public class MaterialBlock extends Block2 {

    protected MaterialBlock(int id, Material2 bridgedMaterial) {
        super(id, bridgedMaterial);
    }
}
