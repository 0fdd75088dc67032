// Stand-in for Minecraft's Registry (not the real one): ids, values, numeric ids and data-pack tags of one registry.
package net.minecraft.core;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraftforge.registries.IForgeRegistry;

/**
 * A single concrete class here; the real Registry is an interface with mapped and defaulted
 * implementations.
 */
public class Registry<T> implements IForgeRegistry<T> {
    private final ResourceKey<? extends Registry<T>> key;
    private final Map<ResourceLocation, T> byId = new LinkedHashMap<>();
    private final Map<T, ResourceLocation> byValue = new IdentityHashMap<>();
    private final List<T> byIndex = new ArrayList<>();
    private Map<ResourceLocation, List<T>> tags = Map.of();

    public Registry(ResourceKey<? extends Registry<T>> key) {
        this.key = key;
    }

    public ResourceKey<? extends Registry<T>> key() {
        return key;
    }

    public <V extends T> V register(ResourceLocation id, V value) {
        if (byId.putIfAbsent(id, value) != null) {
            throw new IllegalStateException("Duplicate registration of " + id + " in " + key.m_135782_());
        }
        byValue.put(value, id);
        byIndex.add(value);
        return value;
    }

    public ResourceLocation m_7981_(T value) {
        return byValue.get(value);
    }

    public Optional<T> m_6612_(ResourceLocation id) {
        return Optional.ofNullable(byId.get(id));
    }

    public Optional<HolderSet.Named<T>> m_203431_(TagKey<T> tag) {
        List<T> values = tags.get(tag.location());
        return values == null ? Optional.empty() : Optional.of(new HolderSet.Named<>(values.stream().map(this::wrapAsHolder).toList()));
    }

    public ResourceLocation getKey(T value) {
        return m_7981_(value);
    }

    public Optional<T> getOptional(ResourceLocation id) {
        return m_6612_(id);
    }

    public Optional<HolderSet.Named<T>> getTag(TagKey<T> tag) {
        return m_203431_(tag);
    }

    /**
     * An unknown id gives null here; the real block and item registries give air instead.
     */
    public T get(ResourceLocation id) {
        return byId.get(id);
    }

    public int getId(T value) {
        return byIndex.indexOf(value);
    }

    public boolean isInTag(TagKey<T> tag, T value) {
        return tags.getOrDefault(tag.location(), List.of()).contains(value);
    }

    public void bindTags(Map<ResourceLocation, List<T>> tags) {
        this.tags = Map.copyOf(tags);
    }

    public Holder<T> wrapAsHolder(T value) {
        return new Holder<>(this, value);
    }
}
