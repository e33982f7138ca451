package intermediary.minecraft.src;

// Old EnumCreatureType
public class acf {
}
