// Stand-in for Minecraft's InteractionResult (not the real one).
package net.minecraft.world;

public enum InteractionResult {
    /**
     * Minecraft also has CONSUME_PARTIAL, which consumes too.
     */
    SUCCESS, CONSUME, PASS, FAIL;

    public static InteractionResult m_19078_(boolean clientSide) {
        return clientSide ? SUCCESS : CONSUME;
    }

    public boolean m_19077_() {
        return this == SUCCESS || this == CONSUME;
    }

    public boolean consumesAction() {
        return m_19077_();
    }
}
