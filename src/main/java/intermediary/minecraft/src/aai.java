/*
 * Implements wf with a four-argument constructor that keeps nothing, and methods returning false,
 * null or 0.
 */
package intermediary.minecraft.src;

public class aai implements wf {
	public aai(int width, int height, aan[] stacks, aan output) {
		
	}

	@Override
	public boolean a(ade inv) {
		return false;
	}

	@Override
	public aan b(ade inv) {
		return null;
	}

	@Override
	public int a() {
		return 0;
	}

	@Override
	public aan b() {
		return null;
	}
}
