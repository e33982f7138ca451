package intermediary.minecraft.src;

// Old Achievement
public class aeb {
}
