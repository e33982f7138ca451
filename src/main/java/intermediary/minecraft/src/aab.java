package intermediary.minecraft.src;

public class aab extends rt
{

	public aab(World2 world, double d, double d1, double d2, double d3, double d4, double d5) 
	{
		super(world, d, d1, d2, d3, d4, d5);
	}

}
