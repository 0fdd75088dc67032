// Stand-in for Minecraft's FormattedCharSequence (not the real one): one line of plain text.
package net.minecraft.util;

public record FormattedCharSequence(String text) {
    @Override
    public String toString() {
        return text;
    }
}
