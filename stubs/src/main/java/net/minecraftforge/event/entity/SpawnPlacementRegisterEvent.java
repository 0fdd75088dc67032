// Stand-in for Forge's SpawnPlacementRegisterEvent (not the real one): placement and heightmap are not modelled.
package net.minecraftforge.event.entity;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraftforge.eventbus.api.Event;

public class SpawnPlacementRegisterEvent extends Event {
    public <T extends Entity> void register(EntityType<T> type, SpawnPlacements.Type placement, Heightmap.Types heightmap, SpawnPlacements.SpawnPredicate<T> predicate, Operation operation) {
        // The operation is ignored, unlike Forge, which combines predicates by it.
        SpawnPlacements.register(type, predicate);
    }

    public enum Operation {
        OR, AND, REPLACE
    }
}
