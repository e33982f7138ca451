// Shim of the block material; net/minecraft/ names are remapped to intermediary/minecraft/.
package net.minecraft.src;

public class Material2 {
}
