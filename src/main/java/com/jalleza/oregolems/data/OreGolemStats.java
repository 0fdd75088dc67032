/*
 * Base attribute values for a golem. max_health, attack_damage and movement_speed are required, so
 * decoding fails if any is missing. armor defaults to 0.0 and knockback_resistance to 1.0, and no
 * value is clamped here.
 */
package com.jalleza.oregolems.data;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

public record OreGolemStats(
        double maxHealth,
        double attackDamage,
        double movementSpeed,
        double armor,
        double knockbackResistance
) {
    public static final Codec<OreGolemStats> CODEC = RecordCodecBuilder.create(instance -> instance.group(
            Codec.DOUBLE.fieldOf("max_health").forGetter(OreGolemStats::maxHealth),
            Codec.DOUBLE.fieldOf("attack_damage").forGetter(OreGolemStats::attackDamage),
            Codec.DOUBLE.fieldOf("movement_speed").forGetter(OreGolemStats::movementSpeed),
            Codec.DOUBLE.optionalFieldOf("armor", 0.0D).forGetter(OreGolemStats::armor),
            Codec.DOUBLE.optionalFieldOf("knockback_resistance", 1.0D).forGetter(OreGolemStats::knockbackResistance)
    ).apply(instance, OreGolemStats::new));
}
