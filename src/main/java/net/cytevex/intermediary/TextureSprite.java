/*
 * Element type of IntermediaryCore.blocksprites and itemsprites. Nothing in the program adds to or
 * reads those lists, so the type carries no members.
 */
package net.cytevex.intermediary;

public class TextureSprite {
}
