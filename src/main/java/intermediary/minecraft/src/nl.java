package intermediary.minecraft.src;

// Old FontRenderer
public class nl extends FontRenderer {
}
