// Stand-in for Minecraft's SpawnPlacements (not the real one): the spawn rule registered for each entity type.
package net.minecraft.world.entity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.ServerLevelAccessor;

/**
 * Keeps one spawn rule per type, with no placement type or heightmap. Registering the same type
 * again replaces the rule, where Minecraft throws on a duplicate.
 */
public final class SpawnPlacements {
    private static final Map<EntityType<?>, SpawnPredicate<?>> RULES = new HashMap<>();

    private SpawnPlacements() {
    }

    public static <T extends Entity> void register(EntityType<T> type, SpawnPredicate<T> predicate) {
        RULES.put(type, predicate);
    }

    @SuppressWarnings("unchecked")
    public static <T extends Entity> boolean checkSpawnRules(EntityType<T> type, ServerLevelAccessor level, MobSpawnType spawnType, BlockPos pos, RandomSource random) {
        SpawnPredicate<T> rule = (SpawnPredicate<T>) RULES.get(type);
        return rule == null || rule.test(type, level, spawnType, pos, random);
    }

    public enum Type {
        ON_GROUND, IN_WATER, NO_RESTRICTIONS
    }

    @FunctionalInterface
    public interface SpawnPredicate<T extends Entity> {
        boolean test(EntityType<T> type, ServerLevelAccessor level, MobSpawnType spawnType, BlockPos pos, RandomSource random);
    }
}
