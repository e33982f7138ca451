/*
 * A damage source known only by its type string, kept exactly as given.
 */
package intermediary.minecraft.src;

public class DamageSource {

    public String damageType;

    public DamageSource(String type) {
        damageType = type;
    }
}
