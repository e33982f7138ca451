/*
 * An abstract class that adds no members to BridgedRenderer.
 */
package intermediary.minecraft.src;

public abstract class Render extends BridgedRenderer {
}
