// Stand-in for Minecraft's IronGolemModel (not the real one): only the arm that swings, or is raised while offering a flower.
package net.minecraft.client.model;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.world.entity.animal.IronGolem;

public class IronGolemModel<T extends IronGolem> extends EntityModel<T> {
    private final ModelPart root;
    private final ModelPart rightArm;

    public IronGolemModel(ModelPart root) {
        this.root = root;
        this.rightArm = root.getChild("right_arm");
    }

    public ModelPart root() {
        return root;
    }

    public ModelPart m_102968_() {
        return rightArm;
    }

    public void setupAnim(T golem, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        rightArm.xRot = golem.m_28875_() > 0 ? -0.8F : -1.5F * (float) Math.sin(limbSwing * 0.66F) * limbSwingAmount;
    }
}
