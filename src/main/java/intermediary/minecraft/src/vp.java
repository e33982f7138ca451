package intermediary.minecraft.src;

// Old GuiScreen
public class vp extends BridgedGuiScreen {
}
