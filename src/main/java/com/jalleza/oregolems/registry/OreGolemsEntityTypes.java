/*
 * Registers the ore golem entity type under the oregolems namespace and provides handlers that
 * attach its attributes and spawn placement rule. Both handlers call ORE_GOLEM.get(), so they only
 * work after ENTITY_TYPES has fired its registration, which is also when the builder supplier
 * runs.
 */
package com.jalleza.oregolems.registry;

import com.jalleza.oregolems.world.entity.OreGolemEntity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.event.entity.SpawnPlacementRegisterEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public final class OreGolemsEntityTypes {
    public static final DeferredRegister<EntityType<?>> ENTITY_TYPES = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "oregolems");

    public static final RegistryObject<EntityType<OreGolemEntity>> ORE_GOLEM = ENTITY_TYPES.register(
        "ore_golem",
        () -> EntityType.Builder.<OreGolemEntity>m_20704_(OreGolemEntity::new, MobCategory.CREATURE)
            .m_20699_(1.4F, 2.7F)
            .m_20702_(10)
            .m_20712_("oregolems:ore_golem")
    );

    private OreGolemsEntityTypes() {
    }

    public static void registerAttributes(EntityAttributeCreationEvent event) {
        // No attribute values are added here beyond those in the builder from
        // OreGolemEntity.m_28883_().
        event.put(ORE_GOLEM.get(), OreGolemEntity.m_28883_().m_22265_());
    }

    public static void registerSpawnPlacements(SpawnPlacementRegisterEvent event) {
        // REPLACE discards any predicate already registered for this type instead of combining
        // with it, so checkOreGolemSpawnRules alone decides.
        event.register(
            ORE_GOLEM.get(),
            SpawnPlacements.Type.NO_RESTRICTIONS,
            Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
            OreGolemEntity::checkOreGolemSpawnRules,
            SpawnPlacementRegisterEvent.Operation.REPLACE
        );
    }
}
