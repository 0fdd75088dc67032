// Stand-in for Minecraft's ServerLevelAccessor (not the real one).
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.border.WorldBorder;

public interface ServerLevelAccessor extends LevelAccessor {
    ServerLevel m_6018_();

    WorldBorder m_6857_();

    Holder<Biome> m_204166_(BlockPos pos);
}
