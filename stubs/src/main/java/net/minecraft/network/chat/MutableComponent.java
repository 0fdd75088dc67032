// Stand-in for Minecraft's MutableComponent (not the real one): text or translation key plus one formatting.
package net.minecraft.network.chat;

import java.util.Objects;
import net.minecraft.ChatFormatting;
import net.minecraft.locale.Language;

public class MutableComponent implements Component {
    private final String text;
    private final boolean translatable;
    private ChatFormatting formatting;

    MutableComponent(String text, boolean translatable) {
        this.text = text;
        this.translatable = translatable;
    }

    /**
     * Each call replaces the single formatting kept here, so bold then red keeps only red;
     * Minecraft merges both into the style.
     */
    public MutableComponent m_130940_(ChatFormatting formatting) {
        this.formatting = formatting;
        return this;
    }

    @Override
    public String getString() {
        return translatable ? Language.getInstance().getOrDefault(text) : text;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof MutableComponent component && text.equals(component.text)
                && translatable == component.translatable && formatting == component.formatting;
    }

    @Override
    public int hashCode() {
        return Objects.hash(text, translatable, formatting);
    }

    @Override
    public String toString() {
        return (translatable ? "translation{key='" + text + "'" : "literal{" + text) + (formatting == null ? "" : ", " + formatting) + "}";
    }
}
