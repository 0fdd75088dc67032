// Stand-in for Minecraft's NaturalSpawner (not the real one): only the empty-block check.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;

public final class NaturalSpawner {
    private NaturalSpawner() {
    }

    /**
     * Only air with no fluid passes here, unlike Minecraft, which also allows non-solid blocks.
     */
    public static boolean m_47056_(BlockGetter level, BlockPos pos, BlockState state, FluidState fluid, EntityType<?> type) {
        return state.isAir() && fluid.isEmpty();
    }
}
