// Shim of the 1.2.5 block renderer (RenderBlocks).
public class vl {
}
