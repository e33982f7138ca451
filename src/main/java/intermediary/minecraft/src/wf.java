package intermediary.minecraft.src;

// The old game's recipe: a(grid) matches, b(grid) is the result for the grid, a() the size, b() the output.
public interface wf extends Recipe2 {
	boolean a(ade inv);

	aan b(ade inv);

	int a();

	aan b();
}
