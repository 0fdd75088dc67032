// Stand-in for Minecraft's Component (not the real one): literal or translated text.
package net.minecraft.network.chat;

public interface Component {
    static MutableComponent m_237113_(String text) {
        return new MutableComponent(text, false);
    }

    static MutableComponent literal(String text) {
        return m_237113_(text);
    }

    static MutableComponent m_237115_(String key) {
        return new MutableComponent(key, true);
    }

    static MutableComponent translatable(String key) {
        return m_237115_(key);
    }

    String getString();
}
