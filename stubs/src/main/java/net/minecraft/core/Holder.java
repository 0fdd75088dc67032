// Stand-in for Minecraft's Holder (not the real one): a registry value that answers its registry's tags.
package net.minecraft.core;

import net.minecraft.tags.TagKey;

public record Holder<T>(Registry<T> registry, T m_203334_) {
    public T value() {
        return m_203334_;
    }

    public boolean m_203656_(TagKey<T> tag) {
        return registry.isInTag(tag, m_203334_);
    }

    public boolean is(TagKey<T> tag) {
        return m_203656_(tag);
    }
}
