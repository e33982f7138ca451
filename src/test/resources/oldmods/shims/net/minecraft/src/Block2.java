// Shim of the readable block class the old API returns from its setters.
package net.minecraft.src;

public class Block2 {
}
