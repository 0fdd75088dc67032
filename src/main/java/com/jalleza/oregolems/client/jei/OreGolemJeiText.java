/*
 * Draws a component wrapped to a given width. Each line is centred within that width, and lines
 * stack downward from y by the font's line height.
 */
package com.jalleza.oregolems.client.jei;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.util.FormattedCharSequence;

public final class OreGolemJeiText {
    private OreGolemJeiText() {
    }

    public static void drawWrappedCenteredText(
            GuiGraphics guiGraphics,
            Component text,
            int x,
            int y,
            int maxWidth,
            int color
    ) {
        Font font = Minecraft.getInstance().font;
        List<FormattedCharSequence> lines = font.split(text, maxWidth);
        int lineY = y;
        for (FormattedCharSequence line : lines) {
            int drawX = x + Math.max(0, (maxWidth - font.width(line)) / 2);
            guiGraphics.drawString(font, line, drawX, lineY, color, false);
            lineY += font.lineHeight;
        }
    }
}
