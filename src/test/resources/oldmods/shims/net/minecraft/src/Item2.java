// Shim of the readable item class the old API returns from its setters.
package net.minecraft.src;

public class Item2 {
}
