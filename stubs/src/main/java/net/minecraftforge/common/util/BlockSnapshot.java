// Stand-in for Forge's BlockSnapshot (not the real one): a level position and the state it held when taken.
package net.minecraftforge.common.util;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.state.BlockState;

public record BlockSnapshot(LevelAccessor level, BlockPos pos, BlockState replacedBlock) {
    /**
     * The dimension is ignored, unlike Forge, which stores it.
     */
    public static BlockSnapshot create(ResourceKey<Level> dimension, LevelAccessor level, BlockPos pos) {
        return new BlockSnapshot(level, pos, level.m_8055_(pos));
    }
}
