package intermediary.minecraft.src;

// Old KeyBinding
public class afu {
}
