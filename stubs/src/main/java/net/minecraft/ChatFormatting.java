// Stand-in for Minecraft's ChatFormatting (not the real one): a few colours.
package net.minecraft;

/**
 * Only four colours, while the real enum has all sixteen plus the style codes.
 */
public enum ChatFormatting {
    WHITE, GRAY, GOLD, RED
}
