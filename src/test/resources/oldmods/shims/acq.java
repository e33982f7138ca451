// Shim of the 1.2.5 living entity class.
public class acq extends nn {
}
