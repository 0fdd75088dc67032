// Stand-in for Minecraft's LivingEntityRenderer (not the real one): poses the model, records its texture, runs the layers.
package net.minecraft.client.renderer.entity;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.world.entity.LivingEntity;

public abstract class LivingEntityRenderer<T extends LivingEntity, M extends EntityModel<T>> extends EntityRenderer<T> implements RenderLayerParent<T, M> {
    protected final M model;
    protected final List<RenderLayer<T, M>> layers = new ArrayList<>();

    protected LivingEntityRenderer(EntityRendererProvider.Context context, M model, float shadowRadius) {
        super(context);
        this.model = model;
        this.shadowRadius = shadowRadius;
    }

    public final boolean m_115326_(RenderLayer<T, M> layer) {
        return layers.add(layer);
    }

    public M getModel() {
        return model;
    }

    /**
     * Only turns by yaw here; the real method also tilts dying and sleeping entities.
     */
    protected void m_7523_(T entity, PoseStack poseStack, float ageInTicks, float rotationYaw, float partialTick) {
        poseStack.m_252781_(Axis.YP.m_252977_(180.0F - rotationYaw));
    }

    public void render(T entity, float yaw, float partialTick, PoseStack poseStack, MultiBufferSource buffer, int light) {
        poseStack.m_85836_();
        float age = entity.f_19797_ + partialTick;
        m_7523_(entity, poseStack, age, yaw, partialTick);
        poseStack.m_85841_(-1.0F, -1.0F, 1.0F);
        poseStack.m_252880_(0.0F, -1.501F, 0.0F);
        float swing = entity.f_267362_.m_267590_(partialTick);
        float swingAmount = Math.min(1.0F, entity.f_267362_.m_267731_());
        // Head yaw is always 0 here; the real renderer passes head yaw minus body yaw.
        model.setupAnim(entity, swing, swingAmount, age, 0.0F, entity.m_146909_());
        if (!entity.m_20145_()) {
            buffer.add(new MultiBufferSource.Drawn("entity", m_5478_(entity), poseStack.pose(), light, -1));
        }
        layers.forEach(layer -> layer.m_6494_(poseStack, buffer, light, entity, swing, swingAmount, partialTick, age, 0.0F, entity.m_146909_()));
        poseStack.m_85849_();
    }
}
