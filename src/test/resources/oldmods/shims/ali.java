// Shim of the 1.2.5 block view interface.
public interface ali {
}
