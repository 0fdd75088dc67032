/*
 * Lists the trait kinds a golem can carry, each serialized as its constant name in lowercase for
 * the codec and for a tooltip key.
 */
package com.jalleza.oregolems.data;

import com.mojang.serialization.Codec;

import java.util.Arrays;
import java.util.Locale;

public enum OreGolemTraitType {
    LEVITATING_HIT,
    BLINDING_HIT,
    CHAIN_LIGHTNING_HIT,
    RETALIATING_SHIELD,
    GUARDIAN_AURA,
    REVEALING_HIT,
    RUSHING_HIT,
    STAGGERING_HIT,
    HEXING_HIT,
    BLAZING_HIT,
    FIREPROOF,
    CRIPPLING_THORNS,
    DISRUPTIVE_HIT;

    /**
     * Strings must match exactly, so "Blazing_Hit" is rejected. An unknown string makes
     * fromSerializedName throw IllegalArgumentException, and xmap lets that exception leave the
     * decode call.
     */
    public static final Codec<OreGolemTraitType> CODEC = Codec.STRING.xmap(OreGolemTraitType::fromSerializedName, OreGolemTraitType::getSerializedName);

    public static OreGolemTraitType fromSerializedName(String name) {
        return Arrays.stream(values())
                .filter(value -> value.getSerializedName().equals(name))
                .findFirst()
                .orElseThrow(() -> new IllegalArgumentException("Unknown ore golem trait '" + name + "'"));
    }

    public String getSerializedName() {
        return name().toLowerCase(Locale.ROOT);
    }

    /**
     * For example, BLAZING_HIT gives tooltip.oregolems.trait.blazing_hit.
     */
    public String descriptionKey() {
        return "tooltip.oregolems.trait." + getSerializedName();
    }
}
