// Stand-in for Minecraft's tag loading (not the real one): reads data/<ns>/tags/<dir>/<path>.json into registries.
package net.minecraft.tags;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.Reader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.Resource;
import net.minecraft.server.packs.resources.ResourceManager;

public final class TagLoader {
    private TagLoader() {
    }

    public static void loadAll(ResourceManager manager) {
        load(manager, BuiltInRegistries.f_256975_, "tags/blocks");
        load(manager, BuiltInRegistries.f_257033_, "tags/items");
        load(manager, BuiltInRegistries.BIOME, "tags/worldgen/biome");
    }

    private static <T> void load(ResourceManager manager, Registry<T> registry, String directory) {
        Map<ResourceLocation, List<String>> raw = new HashMap<>();
        // Only the winning pack's file for each tag is read, so lower packs are not merged;
        // Minecraft adds entries from every pack unless one sets replace.
        for (Map.Entry<ResourceLocation, Resource> entry : manager.m_214159_(directory, id -> id.m_135815_().endsWith(".json")).entrySet()) {
            String path = entry.getKey().m_135815_();
            List<String> values = new ArrayList<>();
            try (Reader reader = entry.getValue().m_215508_()) {
                for (JsonElement value : JsonParser.parseReader(reader).getAsJsonObject().getAsJsonArray("values")) {
                    values.add(value.isJsonObject() ? value.getAsJsonObject().get("id").getAsString() : value.getAsString());
                }
            } catch (IOException | RuntimeException exception) {
                continue;
            }
            raw.put(new ResourceLocation(entry.getKey().m_135827_(), path.substring(directory.length() + 1, path.length() - 5)), values);
        }
        Map<ResourceLocation, List<T>> tags = new HashMap<>();
        raw.keySet().forEach(id -> tags.put(id, List.copyOf(resolve(id, raw, registry, new LinkedHashSet<>(), new LinkedHashSet<>()))));
        registry.bindTags(tags);
    }

    private static <T> Set<T> resolve(ResourceLocation id, Map<ResourceLocation, List<String>> raw, Registry<T> registry, Set<T> out, Set<ResourceLocation> seen) {
        if (seen.add(id)) {
            for (String value : raw.getOrDefault(id, List.of())) {
                if (value.startsWith("#")) {
                    resolve(new ResourceLocation(value.substring(1)), raw, registry, out, seen);
                } else {
                    // Unknown ids are dropped quietly here; Minecraft fails the tag unless the
                    // entry is marked not required.
                    registry.m_6612_(new ResourceLocation(value)).ifPresent(out::add);
                }
            }
        }
        return out;
    }
}
