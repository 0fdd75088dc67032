/*
 * Holds the numeric tuning for ore golem trait effects in three groups: aura, combat and control.
 * Each group is a nested record with its own DEFAULT and codec, and the top-level codec nests them
 * under the keys aura, combat and control. Every key at both levels is optional, so a data file
 * only has to list the values it changes. The flat accessors on the outer record forward to the
 * matching group, so callers can read any value without knowing which group holds it.
 */
package com.jalleza.oregolems.data;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

public record OreGolemEffectTuning(
        Aura aura,
        Combat combat,
        Control control
) {
    /**
     * Built from the three group defaults, so it equals what CODEC produces for an input with no
     * keys at all.
     */
    public static final OreGolemEffectTuning DEFAULT = new OreGolemEffectTuning(Aura.DEFAULT, Combat.DEFAULT, Control.DEFAULT);
    /**
     * A missing group key falls back to that group's DEFAULT, and inside a present group each
     * missing key falls back to its own default, so overrides merge field by field. For example,
     * {"combat": {"chain_lightning_targets": 4}} gives 4 targets while lightning range and damage
     * stay 3.0 and the aura and control groups stay at their defaults. No range checks are made,
     * so zero or negative numbers decode as given.
     */
    public static final Codec<OreGolemEffectTuning> CODEC = RecordCodecBuilder.create(instance -> instance.group(
            Aura.CODEC.optionalFieldOf("aura", Aura.DEFAULT).forGetter(OreGolemEffectTuning::aura),
            Combat.CODEC.optionalFieldOf("combat", Combat.DEFAULT).forGetter(OreGolemEffectTuning::combat),
            Control.CODEC.optionalFieldOf("control", Control.DEFAULT).forGetter(OreGolemEffectTuning::control)
    ).apply(instance, OreGolemEffectTuning::new));

    /**
     * These forwarders only read the stored group and never compute or clamp, so callers see
     * exactly the decoded or constructed value.
     */
    public int guardianAuraIntervalTicks() {
        return aura.guardianAuraIntervalTicks();
    }

    public double guardianAuraRadius() {
        return aura.guardianAuraRadius();
    }

    public int guardianAuraDurationTicks() {
        return aura.guardianAuraDurationTicks();
    }

    public int levitatingHitDurationTicks() {
        return combat.levitatingHitDurationTicks();
    }

    public int blindingHitDurationTicks() {
        return combat.blindingHitDurationTicks();
    }

    public double chainLightningRange() {
        return combat.chainLightningRange();
    }

    public int chainLightningTargets() {
        return combat.chainLightningTargets();
    }

    public float chainLightningDamage() {
        return combat.chainLightningDamage();
    }

    public float retaliatingShieldDamage() {
        return combat.retaliatingShieldDamage();
    }

    public int revealingHitDurationTicks() {
        return combat.revealingHitDurationTicks();
    }

    public int rushingHitDurationTicks() {
        return combat.rushingHitDurationTicks();
    }

    public int rushingHitAmplifier() {
        return combat.rushingHitAmplifier();
    }

    public double staggeringHitStrength() {
        return combat.staggeringHitStrength();
    }

    public int hexingHitDurationTicks() {
        return combat.hexingHitDurationTicks();
    }

    public int blazingHitFireTicks() {
        return combat.blazingHitFireTicks();
    }

    public int cripplingThornsDurationTicks() {
        return control.cripplingThornsDurationTicks();
    }

    public int cripplingThornsAmplifier() {
        return control.cripplingThornsAmplifier();
    }

    public int disruptiveHitSlowDurationTicks() {
        return control.disruptiveHitSlowDurationTicks();
    }

    public int disruptiveHitSlowAmplifier() {
        return control.disruptiveHitSlowAmplifier();
    }

    public int disruptiveHitFatigueDurationTicks() {
        return control.disruptiveHitFatigueDurationTicks();
    }

    public int disruptiveHitFatigueAmplifier() {
        return control.disruptiveHitFatigueAmplifier();
    }

    /**
     * Guardian aura settings: an interval and a duration in ticks, plus a radius as a double.
     */
    public record Aura(
            int guardianAuraIntervalTicks,
            double guardianAuraRadius,
            int guardianAuraDurationTicks
    ) {
        /**
         * Interval 80 ticks (4 seconds at the game's 20 ticks per second), radius 7.0, duration
         * 100 ticks.
         */
        public static final Aura DEFAULT = new Aura(80, 7.0D, 100);
        /**
         * Each fallback is read back from DEFAULT, so editing DEFAULT also changes what a missing
         * key decodes to.
         */
        public static final Codec<Aura> CODEC = RecordCodecBuilder.create(instance -> instance.group(
                Codec.INT.optionalFieldOf("guardian_aura_interval_ticks", DEFAULT.guardianAuraIntervalTicks()).forGetter(Aura::guardianAuraIntervalTicks),
                Codec.DOUBLE.optionalFieldOf("guardian_aura_radius", DEFAULT.guardianAuraRadius()).forGetter(Aura::guardianAuraRadius),
                Codec.INT.optionalFieldOf("guardian_aura_duration_ticks", DEFAULT.guardianAuraDurationTicks()).forGetter(Aura::guardianAuraDurationTicks)
        ).apply(instance, Aura::new));
    }

    /**
     * On-hit and shield values: the durations and fire time are in ticks, the lightning range and
     * stagger strength are doubles, and the two damage values are floats.
     */
    public record Combat(
            int levitatingHitDurationTicks,
            int blindingHitDurationTicks,
            double chainLightningRange,
            int chainLightningTargets,
            float chainLightningDamage,
            float retaliatingShieldDamage,
            int revealingHitDurationTicks,
            int rushingHitDurationTicks,
            int rushingHitAmplifier,
            double staggeringHitStrength,
            int hexingHitDurationTicks,
            int blazingHitFireTicks
    ) {
        /**
         * The arguments are positional and follow the component order: levitating 20, blinding 60,
         * range 3.0, targets 2, lightning damage 3.0, shield damage 3.0, revealing 160, rushing 40
         * at amplifier 1, stagger 1.15, hexing 120 and fire 100. If the components are reordered
         * but these values are not, same-typed fields are silently swapped.
         */
        public static final Combat DEFAULT = new Combat(20, 60, 3.0D, 2, 3.0F, 3.0F, 160, 40, 1, 1.15D, 120, 100);
        /**
         * Every fallback comes from DEFAULT, so an empty combat object decodes to a value equal to
         * DEFAULT.
         */
        public static final Codec<Combat> CODEC = RecordCodecBuilder.create(instance -> instance.group(
                Codec.INT.optionalFieldOf("levitating_hit_duration_ticks", DEFAULT.levitatingHitDurationTicks()).forGetter(Combat::levitatingHitDurationTicks),
                Codec.INT.optionalFieldOf("blinding_hit_duration_ticks", DEFAULT.blindingHitDurationTicks()).forGetter(Combat::blindingHitDurationTicks),
                Codec.DOUBLE.optionalFieldOf("chain_lightning_range", DEFAULT.chainLightningRange()).forGetter(Combat::chainLightningRange),
                Codec.INT.optionalFieldOf("chain_lightning_targets", DEFAULT.chainLightningTargets()).forGetter(Combat::chainLightningTargets),
                Codec.FLOAT.optionalFieldOf("chain_lightning_damage", DEFAULT.chainLightningDamage()).forGetter(Combat::chainLightningDamage),
                Codec.FLOAT.optionalFieldOf("retaliating_shield_damage", DEFAULT.retaliatingShieldDamage()).forGetter(Combat::retaliatingShieldDamage),
                Codec.INT.optionalFieldOf("revealing_hit_duration_ticks", DEFAULT.revealingHitDurationTicks()).forGetter(Combat::revealingHitDurationTicks),
                Codec.INT.optionalFieldOf("rushing_hit_duration_ticks", DEFAULT.rushingHitDurationTicks()).forGetter(Combat::rushingHitDurationTicks),
                Codec.INT.optionalFieldOf("rushing_hit_amplifier", DEFAULT.rushingHitAmplifier()).forGetter(Combat::rushingHitAmplifier),
                Codec.DOUBLE.optionalFieldOf("staggering_hit_strength", DEFAULT.staggeringHitStrength()).forGetter(Combat::staggeringHitStrength),
                Codec.INT.optionalFieldOf("hexing_hit_duration_ticks", DEFAULT.hexingHitDurationTicks()).forGetter(Combat::hexingHitDurationTicks),
                Codec.INT.optionalFieldOf("blazing_hit_fire_ticks", DEFAULT.blazingHitFireTicks()).forGetter(Combat::blazingHitFireTicks)
        ).apply(instance, Combat::new));
    }

    /**
     * Integer durations and amplifiers for crippling thorns and for the slow and fatigue parts of
     * the disruptive hit.
     */
    public record Control(
            int cripplingThornsDurationTicks,
            int cripplingThornsAmplifier,
            int disruptiveHitSlowDurationTicks,
            int disruptiveHitSlowAmplifier,
            int disruptiveHitFatigueDurationTicks,
            int disruptiveHitFatigueAmplifier
    ) {
        /**
         * Positional: thorns 50 ticks at amplifier 1, slow 70 ticks at amplifier 1, fatigue 100
         * ticks at amplifier 1.
         */
        public static final Control DEFAULT = new Control(50, 1, 70, 1, 100, 1);
        public static final Codec<Control> CODEC = RecordCodecBuilder.create(instance -> instance.group(
                Codec.INT.optionalFieldOf("crippling_thorns_duration_ticks", DEFAULT.cripplingThornsDurationTicks()).forGetter(Control::cripplingThornsDurationTicks),
                Codec.INT.optionalFieldOf("crippling_thorns_amplifier", DEFAULT.cripplingThornsAmplifier()).forGetter(Control::cripplingThornsAmplifier),
                Codec.INT.optionalFieldOf("disruptive_hit_slow_duration_ticks", DEFAULT.disruptiveHitSlowDurationTicks()).forGetter(Control::disruptiveHitSlowDurationTicks),
                Codec.INT.optionalFieldOf("disruptive_hit_slow_amplifier", DEFAULT.disruptiveHitSlowAmplifier()).forGetter(Control::disruptiveHitSlowAmplifier),
                Codec.INT.optionalFieldOf("disruptive_hit_fatigue_duration_ticks", DEFAULT.disruptiveHitFatigueDurationTicks()).forGetter(Control::disruptiveHitFatigueDurationTicks),
                Codec.INT.optionalFieldOf("disruptive_hit_fatigue_amplifier", DEFAULT.disruptiveHitFatigueAmplifier()).forGetter(Control::disruptiveHitFatigueAmplifier)
        ).apply(instance, Control::new));
    }
}
