package intermediary.minecraft.src;

// Old RenderBlocks
public class vl {
}
