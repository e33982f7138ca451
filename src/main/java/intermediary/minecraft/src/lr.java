/*
 * An empty public class with no fields, methods or supertype of its own.
 */
package intermediary.minecraft.src;

public class lr {
}
