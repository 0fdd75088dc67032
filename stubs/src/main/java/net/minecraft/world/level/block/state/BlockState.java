// Stand-in for Minecraft's BlockState (not the real one): a block's only state.
package net.minecraft.world.level.block.state;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.material.FluidState;

public final class BlockState {
    private final Block block;

    public BlockState(Block block) {
        this.block = block;
    }

    public Block m_60734_() {
        return block;
    }

    public boolean m_60713_(Block other) {
        return block == other;
    }

    public boolean m_204336_(TagKey<Block> tag) {
        return BuiltInRegistries.f_256975_.isInTag(tag, block);
    }

    public boolean isAir() {
        return block == Blocks.f_50016_;
    }

    public FluidState m_60819_() {
        return FluidState.EMPTY;
    }

    /**
     * Any non-air block is a valid spawn surface here; Minecraft asks the block, by default
     * needing a sturdy top face and dim light.
     */
    public boolean m_60643_(BlockGetter level, BlockPos pos, EntityType<?> type) {
        return !isAir();
    }

    @Override
    public String toString() {
        return "Block{" + BuiltInRegistries.f_256975_.m_7981_(block) + "}";
    }
}
