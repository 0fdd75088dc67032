/*
 * Draws a fixed block in the golem's arm as an extra render layer, but only when the entity
 * reports a nonzero value from m_28875_. It places the block relative to the arm part of the
 * parent's model, changes the pose stack for that draw alone, then restores the stack.
 */
package com.jalleza.oregolems.client.layer;

import com.jalleza.oregolems.world.entity.OreGolemEntity;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.minecraft.client.model.IronGolemModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.block.BlockRenderDispatcher;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.world.level.block.Blocks;

/**
 * The layer keeps no per-entity state, so the only per-call input is the entity value checked at
 * the start.
 */
public final class OreGolemFlowerLayer extends RenderLayer<OreGolemEntity, IronGolemModel<OreGolemEntity>> {
    private final BlockRenderDispatcher blockRenderer;

    public OreGolemFlowerLayer(RenderLayerParent<OreGolemEntity, IronGolemModel<OreGolemEntity>> parent, BlockRenderDispatcher blockRenderer) {
        super(parent);
        this.blockRenderer = blockRenderer;
    }

    @Override
    public void m_6494_(PoseStack poseStack, MultiBufferSource buffer, int packedLight, OreGolemEntity entity, float limbSwing, float limbSwingAmount, float partialTick, float ageInTicks, float netHeadYaw, float headPitch) {
        // Nothing to draw unless the golem is currently holding out a flower
        if (entity.m_28875_() == 0) {
            return;
        }

        // This call pairs with the one after the block is drawn, so the arm, offset, scale and
        // rotation steps are undone before anything else draws from this stack.
        poseStack.m_85836_();
        // Attach the flower block to the model's arm and scale/rotate it into the hand
        ModelPart arm = this.m_117386_().m_102968_();
        arm.m_104299_(poseStack);
        // The offsets are sixteenths of a block (-19/16, 17/16, -15/16) measured from the arm's
        // transform.
        poseStack.m_252880_(-1.1875F, 1.0625F, -0.9375F);
        // Moving to the unit block's centre, scaling and rotating, then moving back by -0.5 makes
        // the scale and rotation act about that centre, so the cube ends up half size (0.5 wide)
        // around the same point.
        poseStack.m_252880_(0.5F, 0.5F, 0.5F);
        poseStack.m_85841_(0.5F, 0.5F, 0.5F);
        poseStack.m_252781_(Axis.f_252529_.m_252977_(-90.0F));
        poseStack.m_252880_(-0.5F, -0.5F, -0.5F);
        // The same block state is drawn every time, lit with the entity's packed light and no
        // overlay tint.
        this.blockRenderer.m_110912_(Blocks.f_50112_.m_49966_(), poseStack, buffer, packedLight, OverlayTexture.f_118083_);
        poseStack.m_85849_();
    }
}
