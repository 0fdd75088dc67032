// Stand-in for Minecraft's ModelLayers (not the real one): the iron golem layer, baked to the parts the stand-in model uses.
package net.minecraft.client.model.geom;

import java.util.Map;
import net.minecraft.resources.ResourceLocation;

public final class ModelLayers {
    public static final ModelLayerLocation f_171192_ = new ModelLayerLocation(new ResourceLocation("minecraft", "iron_golem"), "main");

    public static ModelPart bake(ModelLayerLocation layer) {
        if (!layer.equals(f_171192_)) {
            throw new IllegalArgumentException("No model for layer " + layer);
        }
        return new ModelPart(0, 0, 0, Map.of("right_arm", new ModelPart(0, -7, 0, Map.of())));
    }
}
