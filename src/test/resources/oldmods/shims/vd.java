// Shim of the 1.2.5 item-block class.
public class vd extends yr {
	public vd(int id) { super(id); }
}
