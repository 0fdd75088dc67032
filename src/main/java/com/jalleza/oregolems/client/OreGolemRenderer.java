/*
 * Draws ore golems with the vanilla iron golem model, adding crackiness and flower layers. Each
 * golem's texture comes from the client definition of its variant, falling back to the base iron
 * golem texture when none is synced. While the golem moves, the pose is rocked side to side on top
 * of the usual setup rotations.
 */
package com.jalleza.oregolems.client;

import com.jalleza.oregolems.client.layer.OreGolemCrackinessLayer;
import com.jalleza.oregolems.client.layer.OreGolemFlowerLayer;
import com.jalleza.oregolems.world.entity.OreGolemEntity;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.minecraft.client.model.IronGolemModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public final class OreGolemRenderer extends MobRenderer<OreGolemEntity, IronGolemModel<OreGolemEntity>> {
    public OreGolemRenderer(EntityRendererProvider.Context context) {
        super(context, new IronGolemModel<>(context.m_174023_(ModelLayers.f_171192_)), 0.7F);
        this.m_115326_(new OreGolemCrackinessLayer(this));
        this.m_115326_(new OreGolemFlowerLayer(this, context.m_234597_()));
    }

    @Override
    public ResourceLocation m_5478_(OreGolemEntity entity) {
        // The variant texture is generated on the first render of that variant and then reused
        // from OreGolemTextureCache.
        return OreGolemClientDefinitions.get(entity.getVariantId())
                .map(OreGolemTextureCache::getTexture)
                .orElse(OreGolemTextureCache.baseTexture());
    }

    @Override
    protected void m_7523_(
            OreGolemEntity entity,
            PoseStack poseStack,
            float ageInTicks,
            float rotationYaw,
            float partialTick) {
        super.m_7523_(entity, poseStack, ageInTicks, rotationYaw, partialTick);
        // Side-to-side sway while walking.
        if (!(entity.f_267362_.m_267731_() < 0.01D)) {
            float cycle = entity.f_267362_.m_267590_(partialTick) + 6.0F;
            // Triangle wave of period 13 ranging from -1 to 1. For example, a value of 0 gives
            // cycle 6; then |6 - 6.5| - 3.25 = -2.75, so wobble is -0.846 and the rotation
            // argument is about -5.5.
            float wobble = (Math.abs(cycle % 13.0F - 6.5F) - 3.25F) / 3.25F;
            poseStack.m_252781_(Axis.f_252403_.m_252977_(6.5F * wobble));
        }
    }
}
