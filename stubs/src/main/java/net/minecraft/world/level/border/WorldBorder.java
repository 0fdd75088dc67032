// Stand-in for Minecraft's WorldBorder (not the real one): a square centred on 0, 0.
package net.minecraft.world.level.border;

import net.minecraft.core.BlockPos;

public final class WorldBorder {
    private static final double SIZE = 5.9999968E7D;

    public boolean m_61937_(BlockPos pos) {
        return Math.abs(pos.m_123341_() + 0.5D) < SIZE / 2.0D && Math.abs(pos.m_123343_() + 0.5D) < SIZE / 2.0D;
    }
}
