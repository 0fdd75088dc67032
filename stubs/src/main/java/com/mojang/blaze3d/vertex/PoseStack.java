// Stand-in for Mojang's PoseStack (not the real one): a stack of JOML pose matrices.
package com.mojang.blaze3d.vertex;

import java.util.ArrayDeque;
import java.util.Deque;

import org.joml.Matrix4f;
import org.joml.Quaternionf;

public class PoseStack {
    private final Deque<Matrix4f> poses = new ArrayDeque<>();

    public PoseStack() {
        poses.add(new Matrix4f());
    }

    public void m_85836_() {
        poses.addLast(new Matrix4f(poses.getLast()));
    }

    public void m_85841_(float x, float y, float z) {
        // Like the other transforms, this changes only the pose matrix, while Minecraft's
        // PoseStack also keeps a normal matrix.
        poses.getLast().scale(x, y, z);
    }

    public void m_252880_(float x, float y, float z) {
        poses.getLast().translate(x, y, z);
    }

    public void m_252781_(Quaternionf rotation) {
        poses.getLast().rotate(rotation);
    }

    public Matrix4f pose() {
        return poses.getLast();
    }

    public boolean clear() {
        return poses.size() == 1;
    }

    public void m_85849_() {
        if (poses.size() == 1) {
            throw new IllegalStateException("Pose stack underflow");
        }
        poses.removeLast();
    }
}
