package forge;

import intermediary.minecraft.src.aeb;

import java.util.ArrayList;
import java.util.List;

public class AchievementPage {
	
	public AchievementPage(String name, aeb[] achievements) {}

	/**
     * Always returns an empty list; achievements are not tracked.
     */
    public List getAchievements()
    {
        return new ArrayList();
    }
}
