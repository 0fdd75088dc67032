// Stand-in for Minecraft's WalkAnimationState (not the real one): the stand-in world does not move entities.
package net.minecraft.world.entity;

/**
 * Nothing here updates speed or position, so both getters give 0.
 */
public final class WalkAnimationState {
    private float speed;
    private float position;

    public float m_267731_() {
        return speed;
    }

    public float m_267590_(float partialTick) {
        return position - speed * (1.0F - partialTick);
    }
}
