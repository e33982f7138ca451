/*
 * An empty type, held by BridgedRenderer in its renderManager field.
 */
package intermediary.minecraft.src;

public class BridgedRenderManager {
}
