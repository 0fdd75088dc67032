/*
 * Turns a block pattern into an ore golem. After a server-side placement, up to 36 candidate
 * centers around the placed block are tested against every definition except iron. A pattern needs
 * a summon head at center.m_7494_(), plus the definition's summon block at the center, at
 * center.m_7495_() and at both positions of one arm pair. The first match clears those five blocks
 * and spawns a golem of that variant.
 */
package com.jalleza.oregolems.world;

import com.jalleza.oregolems.data.OreGolemDataManager;
import com.jalleza.oregolems.data.ResolvedOreGolemDefinition;
import com.jalleza.oregolems.registry.OreGolemsEntityTypes;
import com.jalleza.oregolems.util.ResourceLocations;
import com.jalleza.oregolems.world.entity.OreGolemEntity;

import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.event.level.BlockEvent;

public final class OreGolemSummoning {
    private static final ResourceLocation TFC_JACK_O_LANTERN = ResourceLocations.id("tfc", "jack_o_lantern");

    private OreGolemSummoning() {
    }

    public static void onEntityPlace(BlockEvent.EntityPlaceEvent event) {
        if (!(event.getLevel() instanceof ServerLevel serverLevel)) {
            return;
        }

        BlockState placed = event.getPlacedBlock();
        // Only placing a head or some definition's summon block can complete a pattern, so every
        // other placement skips the 36-position search.
        boolean couldAffectSummon = isSummonHead(placed)
            || OreGolemDataManager.all().stream().anyMatch(definition -> definition.matchesSummonBlock(placed));
        if (!couldAffectSummon) {
            return;
        }

        // The placed block can be any part of the pattern, so every nearby body center is tried.
        BlockPos origin = event.getPos();
        // x and z run from -1 to 1 and y from -2 to 1, giving 3 × 4 × 3 = 36 centers. The first
        // match in x, then y, then z order wins, so at most one golem spawns per placement.
        for (int x = -1; x <= 1; x++) {
            for (int y = -2; y <= 1; y++) {
                for (int z = -1; z <= 1; z++) {
                    BlockPos center = origin.m_7918_(x, y, z);
                    Optional<PatternMatch> match = findMatch(serverLevel, center);
                    if (match.isPresent()) {
                        spawnGolem(serverLevel, center, match.get());
                        return;
                    }
                }
            }
        }
    }

    private static Optional<PatternMatch> findMatch(ServerLevel level, BlockPos center) {
        // Definitions are tried in OreGolemDataManager.all() order, and for each one the
        // m_122029_/m_122024_ arm pair is tried before the m_122012_/m_122019_ pair, so the
        // earliest match wins.
        for (ResolvedOreGolemDefinition definition : OreGolemDataManager.all()) {
            // The iron variant is not summoned through this pattern.
            if (definition.variantId().equals(OreGolemDataManager.IRON_VARIANT)) {
                continue;
            }

            if (matches(level, center, definition, center.m_122029_(), center.m_122024_())) {
                return Optional.of(new PatternMatch(definition, center.m_122029_(), center.m_122024_()));
            }

            if (matches(level, center, definition, center.m_122012_(), center.m_122019_())) {
                return Optional.of(new PatternMatch(definition, center.m_122012_(), center.m_122019_()));
            }
        }

        return Optional.empty();
    }

    private static boolean matches(ServerLevel level, BlockPos center, ResolvedOreGolemDefinition definition, BlockPos armA, BlockPos armB) {
        BlockState head = level.m_8055_(center.m_7494_());
        if (!isSummonHead(head)) {
            return false;
        }

        return definition.matchesSummonBlock(level.m_8055_(center))
            && definition.matchesSummonBlock(level.m_8055_(center.m_7495_()))
            && definition.matchesSummonBlock(level.m_8055_(armA))
            && definition.matchesSummonBlock(level.m_8055_(armB));
    }

    private static void spawnGolem(ServerLevel level, BlockPos center, PatternMatch match) {
        clear(level, center.m_7494_());
        clear(level, center);
        clear(level, center.m_7495_());
        clear(level, match.armA());
        clear(level, match.armB());

        OreGolemEntity golem = OreGolemsEntityTypes.ORE_GOLEM.get().m_20615_(level);
        if (golem == null) {
            return;
        }

        BlockPos feet = center.m_7495_();
        // Feet at (10, 64, -3) give a position of (10.5, 64.05, -2.5), centred on the block in x
        // and z; the yaw is a random value scaled by 360.
        golem.m_7678_(feet.m_123341_() + 0.5D, feet.m_123342_() + 0.05D, feet.m_123343_() + 0.5D, level.f_46441_.m_188501_() * 360.0F, 0.0F);
        golem.setVariantId(match.definition().variantId(), true);
        golem.m_28887_(true);
        level.m_7967_(golem);
    }

    private static void clear(ServerLevel level, BlockPos pos) {
        // The state is read before m_7471_ because it is passed to the level event; reading it
        // afterwards would give the state left after removal.
        BlockState state = level.m_8055_(pos);
        level.m_46796_(2001, pos, Block.m_49956_(state));
        level.m_7471_(pos, false);
    }

    private static boolean isSummonHead(BlockState state) {
        return state.m_60713_(Blocks.f_50143_)
            || state.m_60713_(Blocks.f_50144_)
            || BuiltInRegistries.f_256975_.m_7981_(state.m_60734_()).equals(TFC_JACK_O_LANTERN);
    }

    private record PatternMatch(ResolvedOreGolemDefinition definition, BlockPos armA, BlockPos armB) {
    }
}
