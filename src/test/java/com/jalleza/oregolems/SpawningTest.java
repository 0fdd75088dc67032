/*
 * Tests natural spawning of ore golems. SpawnPlacements.checkSpawnRules must pass only where the
 * dimension, biome and height fit. Spawning through the entity type must pick a variant whose rule
 * matches the spot, and must give DEFAULT_VARIANT in a nether level. canSpawn puts stone under the
 * probed position before each check.
 */
package com.jalleza.oregolems;

import static com.jalleza.oregolems.util.ResourceLocations.id;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.jalleza.oregolems.data.OreGolemDataManager;
import com.jalleza.oregolems.registry.OreGolemsEntityTypes;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;

import org.junit.jupiter.api.Test;

class SpawningTest {
    private static boolean canSpawn(ServerLevel level, int y) {
        BlockPos pos = new BlockPos(3, y, 3);
        // The stone floor is placed the same way every time, so the cases differ only in level,
        // biome or height.
        level.setBlockAndUpdate(pos.below(), Blocks.STONE.defaultBlockState());
        return SpawnPlacements.checkSpawnRules(OreGolemsEntityTypes.ORE_GOLEM.get(), level, MobSpawnType.NATURAL, pos, RandomSource.create());
    }

    @Test
    void spawnRuleHoldsOnlyWhereDimensionBiomeAndHeightMatch() {
        ServerLevel level = TestGame.level();
        assertTrue(canSpawn(level, 100));
        // The same column at y 300 fails on height alone.
        assertFalse(canSpawn(level, 300));
        level.setBiome(id("minecraft:nether_wastes"));
        // Giving this level the nether_wastes biome makes the y 100 that passed above fail.
        assertFalse(canSpawn(level, 100));
        ServerLevel nether = TestGame.SERVER.createLevel(Level.NETHER);
        nether.setBiome(id("minecraft:plains"));
        // A nether level fails even with a plains biome, so the dimension is checked apart from
        // the biome.
        assertFalse(canSpawn(nether, 100));
        assertFalse(SpawnPlacements.checkSpawnRules(OreGolemsEntityTypes.ORE_GOLEM.get(), level, MobSpawnType.NATURAL, new BlockPos(9, 100, 9), RandomSource.create()));
    }

    @Test
    void finalizeSpawnPicksAVariantWhoseRuleMatches() {
        ServerLevel level = TestGame.level();
        assertEquals(id("oregolems:coal"), OreGolemsEntityTypes.ORE_GOLEM.get()
                .spawn(level, null, null, new BlockPos(0, 150, 0), MobSpawnType.NATURAL, false, false).getVariantId());
        ServerLevel nether = TestGame.SERVER.createLevel(Level.NETHER);
        assertEquals(OreGolemDataManager.DEFAULT_VARIANT, OreGolemsEntityTypes.ORE_GOLEM.get()
                .spawn(nether, null, null, new BlockPos(0, 150, 0), MobSpawnType.NATURAL, false, false).getVariantId());
    }
}
