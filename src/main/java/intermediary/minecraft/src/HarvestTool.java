/*
 * A tool item that passes 3 and a fixed list of eight blocks, such as bookshelves, chests and
 * planks, to ItemTool.
 */
package intermediary.minecraft.src;

public class HarvestTool extends ItemTool {

    public HarvestTool(int id, ToolMaterial mat) {
        super(id, 3, mat, new Block2[] {
            Block2.bookshelf, Block2.chest, Block2.planks, Block2.pumpkin, Block2.jackOLantern, Block2.doubleSlab, Block2.singleSlab, Block2.wood});
    }

}
