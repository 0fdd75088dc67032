// Stand-in for Minecraft's Font (not the real one): every glyph 6 px wide, greedy word wrapping.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.util.FormattedCharSequence;

public class Font {
    public final int lineHeight = 9;

    public int width(String text) {
        return text.length() * 6;
    }

    public int width(FormattedCharSequence text) {
        return width(text.text());
    }

    public List<FormattedCharSequence> split(Component text, int maxWidth) {
        int perLine = Math.max(1, maxWidth / 6);
        List<FormattedCharSequence> lines = new ArrayList<>();
        for (String paragraph : text.getString().split("\n", -1)) {
            String line = "";
            for (String word : paragraph.split(" +")) {
                if (!line.isEmpty() && line.length() + 1 + word.length() > perLine) {
                    lines.add(new FormattedCharSequence(line));
                    line = "";
                }
                line = line.isEmpty() ? word : line + " " + word;
                for (; line.length() > perLine; line = line.substring(perLine)) {
                    lines.add(new FormattedCharSequence(line.substring(0, perLine)));
                }
            }
            lines.add(new FormattedCharSequence(line));
        }
        return lines;
    }
}
