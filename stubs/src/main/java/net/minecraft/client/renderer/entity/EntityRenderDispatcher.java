// Stand-in for Minecraft's EntityRenderDispatcher (not the real one): one renderer per entity type, made on first use.
package net.minecraft.client.renderer.entity;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;

public class EntityRenderDispatcher {
    private final Map<EntityType<?>, EntityRendererProvider<?>> providers = new ConcurrentHashMap<>();
    private final Map<EntityType<?>, EntityRenderer<?>> renderers = new ConcurrentHashMap<>();

    public void clearRenderers() {
        renderers.clear();
    }

    public <T extends Entity> void register(EntityType<? extends T> type, EntityRendererProvider<T> provider) {
        providers.put(type, provider);
        renderers.remove(type);
    }

    @SuppressWarnings("unchecked")
    public <T extends Entity> EntityRenderer<? super T> getRenderer(T entity) {
        // A type with no registered provider throws here, whereas the game returns null for a
        // missing renderer.
        return (EntityRenderer<? super T>) renderers.computeIfAbsent(entity.getType(), type -> {
            if (!providers.containsKey(type)) {
                throw new IllegalStateException("No renderer registered for " + type);
            }
            return providers.get(type).create(new EntityRendererProvider.Context(Minecraft.m_91087_().m_91289_()));
        });
    }

    public <T extends Entity> void render(T entity, float partialTick, PoseStack poseStack, MultiBufferSource buffer, int light) {
        getRenderer(entity).render(entity, entity.m_146908_(), partialTick, poseStack, buffer, light);
    }
}
