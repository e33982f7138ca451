package intermediary.minecraft.src;

// Old RenderGlobal
public class l {
}
