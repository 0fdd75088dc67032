// Stand-in for Minecraft's DefaultAttributes (not the real one): vanilla suppliers plus those of EntityAttributeCreationEvent.
package net.minecraft.world.entity.ai.attributes;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.animal.IronGolem;

/**
 * Maps three types to their default attributes. Any type left out of the map gives null.
 */
public final class DefaultAttributes {
    private static final Map<EntityType<?>, AttributeSupplier> SUPPLIERS = new HashMap<>(Map.of(
            EntityType.IRON_GOLEM, IronGolem.m_28883_().m_22265_(),
            EntityType.VILLAGER, Mob.createMobAttributes().m_22265_(),
            EntityType.PLAYER, Mob.createMobAttributes().m_22268_(Attributes.f_22281_, 1.0D).m_22265_()));

    private DefaultAttributes() {
    }

    public static AttributeSupplier getSupplier(EntityType<?> type) {
        return SUPPLIERS.get(type);
    }

    public static void put(EntityType<?> type, AttributeSupplier supplier) {
        SUPPLIERS.put(type, supplier);
    }
}
