// Stand-in for Minecraft's ModelPart (not the real one): a pivot (in 1/16 blocks), a rotation and named children.
package net.minecraft.client.model.geom;

import java.util.Map;
import java.util.Optional;

import com.mojang.blaze3d.vertex.PoseStack;
import org.joml.Quaternionf;

public class ModelPart {
    public float x;
    public float y;
    public float z;
    public float xRot;
    public float yRot;
    public float zRot;
    private final Map<String, ModelPart> children;

    public ModelPart(float x, float y, float z, Map<String, ModelPart> children) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.children = children;
    }

    public ModelPart getChild(String name) {
        // A missing child throws IllegalArgumentException here, while the game's ModelPart throws
        // NoSuchElementException.
        return Optional.ofNullable(children.get(name)).orElseThrow(() -> new IllegalArgumentException("Can't find part " + name));
    }

    public void m_104299_(PoseStack poseStack) {
        poseStack.m_252880_(x / 16.0F, y / 16.0F, z / 16.0F);
        poseStack.m_252781_(new Quaternionf().rotationZYX(zRot, yRot, xRot));
    }
}
