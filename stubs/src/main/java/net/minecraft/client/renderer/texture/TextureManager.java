// Stand-in for Minecraft's TextureManager (not the real one): dynamic textures by id.
package net.minecraft.client.renderer.texture;

import java.util.Map;
import java.util.Optional;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.resources.ResourceLocation;

public class TextureManager {
    private final Map<ResourceLocation, DynamicTexture> textures = new ConcurrentHashMap<>();
    private final Map<String, Integer> counters = new ConcurrentHashMap<>();

    public void m_118513_(ResourceLocation id) {
        Optional.ofNullable(textures.remove(id)).ifPresent(DynamicTexture::close);
    }

    /**
     * An unknown id gives null here; the real manager loads and registers that texture instead.
     */
    public DynamicTexture getTexture(ResourceLocation id) {
        return textures.get(id);
    }

    public ResourceLocation m_118490_(String name, DynamicTexture texture) {
        ResourceLocation id = new ResourceLocation("minecraft", "dynamic/" + name + "_" + counters.merge(name, 1, Integer::sum));
        textures.put(id, texture);
        return id;
    }
}
