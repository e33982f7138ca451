// Shim of the 1.2.5 world class.
public class xd {
}
