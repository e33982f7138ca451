package intermediary.minecraft.src;

/** Old (1.2.5) obf name of the world provider; a new one is dimension 0 until it gets a world. */
public class alb extends WorldProviderBridge {

    public alb() {
        super(0);
    }
}
