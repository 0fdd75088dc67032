// Stand-in for Minecraft's GuiGraphics (not the real one): records what is drawn (kind "text", "item" or "blit").
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.FormattedCharSequence;
import net.minecraft.world.item.ItemStack;

public class GuiGraphics {
    public record Drawn(String kind, String value, int x, int y, int color) {
    }

    public final List<Drawn> drawn = new ArrayList<>();

    public int drawString(Font font, FormattedCharSequence text, int x, int y, int color, boolean dropShadow) {
        drawn.add(new Drawn("text", text.text(), x, y, color));
        return x + font.width(text) + (dropShadow ? 1 : 0);
    }

    public void renderItem(ItemStack stack, int x, int y) {
        if (!stack.m_41619_()) {
            drawn.add(new Drawn("item", String.valueOf(BuiltInRegistries.f_257033_.m_7981_(stack.m_41720_())), x, y, -1));
        }
    }

    /**
     * The u, v, width and height arguments are not recorded, so which part of the texture was
     * drawn cannot be checked, whereas the game draws exactly that region.
     */
    public void blit(ResourceLocation texture, int x, int y, int u, int v, int width, int height) {
        drawn.add(new Drawn("blit", texture.toString(), x, y, -1));
    }

    public List<String> texts() {
        return drawn.stream().filter(d -> d.kind().equals("text")).map(Drawn::value).toList();
    }
}
