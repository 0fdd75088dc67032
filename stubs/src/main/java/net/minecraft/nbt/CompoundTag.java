// Stand-in for Minecraft's CompoundTag (not the real one): one map of strings, numbers, booleans and tags.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * Keeps plain Java values; the real class wraps each value in a typed tag.
 */
public class CompoundTag implements Tag {
    private final Map<String, Object> values = new LinkedHashMap<>();

    public boolean m_128441_(String key) {
        return values.containsKey(key);
    }

    public boolean contains(String key) {
        return m_128441_(key);
    }

    public void m_128359_(String key, String value) {
        values.put(key, value);
    }

    public void putString(String key, String value) {
        m_128359_(key, value);
    }

    public void m_128405_(String key, int value) {
        values.put(key, value);
    }

    public void putInt(String key, int value) {
        m_128405_(key, value);
    }

    public void m_128347_(String key, double value) {
        values.put(key, value);
    }

    public void putFloat(String key, float value) {
        values.put(key, value);
    }

    public void m_128379_(String key, boolean value) {
        values.put(key, value);
    }

    public Tag m_128365_(String key, Tag value) {
        Object previous = values.put(key, value);
        return previous instanceof Tag tag ? tag : null;
    }

    public String m_128461_(String key) {
        return values.get(key) instanceof String value ? value : "";
    }

    public String getString(String key) {
        return m_128461_(key);
    }

    public int m_128451_(String key) {
        return number(key).intValue();
    }

    public double m_128459_(String key) {
        return number(key).doubleValue();
    }

    public float getFloat(String key) {
        return number(key).floatValue();
    }

    public boolean m_128471_(String key) {
        return number(key).byteValue() != 0;
    }

    public CompoundTag getCompound(String key) {
        return values.get(key) instanceof CompoundTag tag ? tag : new CompoundTag();
    }

    public void remove(String key) {
        values.remove(key);
    }

    public CompoundTag merge(CompoundTag other) {
        other.values.forEach((key, value) -> {
            if (value instanceof CompoundTag nested && values.get(key) instanceof CompoundTag own) {
                own.merge(nested);
            } else {
                values.put(key, value instanceof Tag tag ? tag.copy() : value);
            }
        });
        return this;
    }

    @Override
    public CompoundTag copy() {
        return new CompoundTag().merge(this);
    }

    private Number number(String key) {
        Object value = values.get(key);
        return value instanceof Number number ? number : value instanceof Boolean bool && bool ? 1 : 0;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof CompoundTag tag && values.equals(tag.values);
    }

    @Override
    public int hashCode() {
        return values.hashCode();
    }

    @Override
    public String toString() {
        // Keys come out in insertion order and strings are not escaped; the real SNBT text sorts
        // keys and escapes quotes.
        return values.entrySet().stream().map(entry -> entry.getKey() + ":" + format(entry.getValue()))
                .collect(Collectors.joining(",", "{", "}"));
    }

    private static String format(Object value) {
        return value instanceof String ? "\"" + value + "\"" : value instanceof Boolean bool ? (bool ? "1b" : "0b")
                : value instanceof Double ? value + "d" : value instanceof Float ? value + "f" : String.valueOf(value);
    }
}
