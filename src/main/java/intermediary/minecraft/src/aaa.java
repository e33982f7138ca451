package intermediary.minecraft.src;

public class aaa extends acq {

	public aaa(xd world) {
		super(world);		
	}

}
