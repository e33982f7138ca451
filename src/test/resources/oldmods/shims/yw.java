// Shim of the 1.2.5 player class.
public class yw {
}
