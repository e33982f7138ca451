package intermediary.minecraft.src;

// Old Session: b = user name
public class fc {
	public String b;
}
