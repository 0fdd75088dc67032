// Stand-in for Minecraft's EntityRendererProvider (not the real one).
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.block.BlockRenderDispatcher;
import net.minecraft.world.entity.Entity;

@FunctionalInterface
public interface EntityRendererProvider<T extends Entity> {
    EntityRenderer<T> create(Context context);

    /**
     * Only the block dispatcher is kept here; the real context carries more renderers and the
     * model set.
     */
    record Context(BlockRenderDispatcher m_234597_) {
        public ModelPart m_174023_(ModelLayerLocation layer) {
            return ModelLayers.bake(layer);
        }
    }
}
