package intermediary.minecraft.src;

import net.minecraft.client.settings.GameSettings;

// Old GameSettings, over the native ones
public class hu {
	public final GameSettings bridgedSettings;

	public hu(GameSettings settings) {
		bridgedSettings = settings;
	}
}
