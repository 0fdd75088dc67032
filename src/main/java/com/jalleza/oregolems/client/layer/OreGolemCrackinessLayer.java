/*
 * Render layer that draws one of the vanilla iron golem crack textures over the ore golem model.
 * It picks the texture by the value of entity.m_28873_() and draws nothing when that value has no
 * texture or m_20145_ is true.
 */
package com.jalleza.oregolems.client.layer;

import com.jalleza.oregolems.util.ResourceLocations;
import com.jalleza.oregolems.world.entity.OreGolemEntity;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.Map;

import net.minecraft.client.model.IronGolemModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.animal.IronGolem;

public final class OreGolemCrackinessLayer extends RenderLayer<OreGolemEntity, IronGolemModel<OreGolemEntity>> {
    /**
     * Only LOW, MEDIUM and HIGH have entries, so any other Crackiness constant makes the lookup
     * return null and the layer skips the golem.
     */
    private static final Map<IronGolem.Crackiness, ResourceLocation> TEXTURES = Map.of(
            IronGolem.Crackiness.LOW, ResourceLocations.minecraft("textures/entity/iron_golem/iron_golem_crackiness_low.png"),
            IronGolem.Crackiness.MEDIUM, ResourceLocations.minecraft("textures/entity/iron_golem/iron_golem_crackiness_medium.png"),
            IronGolem.Crackiness.HIGH, ResourceLocations.minecraft("textures/entity/iron_golem/iron_golem_crackiness_high.png")
    );

    public OreGolemCrackinessLayer(RenderLayerParent<OreGolemEntity, IronGolemModel<OreGolemEntity>> parent) {
        super(parent);
    }

    @Override
    public void m_6494_(PoseStack poseStack, MultiBufferSource buffer, int packedLight, OreGolemEntity entity, float limbSwing, float limbSwingAmount, float partialTick, float ageInTicks, float netHeadYaw, float headPitch) {
        // ClientTest expects a golem at 30% health to get the medium texture from this lookup and
        // an invisible one to get none.
        ResourceLocation texture = TEXTURES.get(entity.m_28873_());
        if (texture == null || entity.m_20145_()) {
            return;
        }

        m_117376_(this.m_117386_(), texture, poseStack, buffer, packedLight, entity, 1.0F, 1.0F, 1.0F);
    }
}
