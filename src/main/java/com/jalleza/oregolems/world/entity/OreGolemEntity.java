/*
 * Defines an iron-golem subclass whose stats, name, loot, fire handling, combat traits and
 * breeding all come from a variant definition looked up by the id held in synced entity data. The
 * variant id and the baby flag live in synced data so both sides see them, and every change to
 * either goes through applyVariant. applyVariant rewrites five attribute base values and rescales
 * health. Loading restores timers and overrides before the synced flags, so applyVariant sees the
 * final state. Breeding has three stages: a player item puts a golem in love with a target
 * variant, each server step counts timers down and calls tryBreed, and a successful pairing spawns
 * a baby whose stats come from both parents.
 */
package com.jalleza.oregolems.world.entity;

import com.jalleza.oregolems.data.OreGolemDataManager;
import com.jalleza.oregolems.data.OreGolemEffectTuning;
import com.jalleza.oregolems.data.OreGolemTraitType;
import com.jalleza.oregolems.data.ResolvedOreGolemDefinition;
import com.jalleza.oregolems.registry.OreGolemsEntityTypes;
import com.jalleza.oregolems.registry.OreGolemsItems;
import com.jalleza.oregolems.util.ResourceLocations;

import java.util.Comparator;
import java.util.Objects;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.monster.Enemy;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.NaturalSpawner;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

import org.jetbrains.annotations.Nullable;

public class OreGolemEntity extends IronGolem {
    /**
     * Holds the variant id in its string form. getVariantId parses it back on every read, and both
     * setVariantId and the NBT loader write it.
     */
    private static final EntityDataAccessor<String> DATA_VARIANT_ID = SynchedEntityData.m_135353_(OreGolemEntity.class, EntityDataSerializers.f_135030_);
    /**
     * Written by m_6863_ and read by m_6162_. A change reaches m_7350_, which resizes the golem
     * and reapplies its stats.
     */
    private static final EntityDataAccessor<Boolean> DATA_BABY = SynchedEntityData.m_135353_(OreGolemEntity.class, EntityDataSerializers.f_135035_);

    /**
     * NBT keys. The two override keys and the love-target key are written only when their fields
     * are non-null, and the loader turns a missing key back into null.
     */
    private static final String VARIANT_TAG = "OreGolemVariant";
    private static final String BABY_TAG = "IsBaby";
    private static final String BABY_AGE_TAG = "BabyAgeTicks";
    private static final String BABY_MAX_HEALTH_OVERRIDE_TAG = "BabyMaxHealthOverride";
    private static final String BABY_ARMOR_OVERRIDE_TAG = "BabyArmorOverride";
    private static final String BREED_COOLDOWN_TAG = "BreedCooldownTicks";
    private static final String LOVE_TAG = "InLoveTicks";
    private static final String LOVE_TARGET_VARIANT_TAG = "LoveTargetVariant";

    /**
     * 24000 ticks before a baby becomes an adult, counted down once per server call of m_8107_.
     */
    private static final int BABY_GROWTH_TICKS = 20 * 60 * 20;
    /**
     * 6000 ticks that must pass after breeding before canBreed is true again.
     */
    private static final int BREED_COOLDOWN_TICKS = 20 * 60 * 5;
    /**
     * Length of the love window opened by setInLove. tryBreed is retried on every server step
     * until the window reaches zero.
     */
    private static final int LOVE_TICKS = 600;
    /**
     * Amount by which the bounding box is inflated, both to find a possible mate when feeding and
     * to pick the actual mate in tryBreed.
     */
    private static final double BREED_RANGE = 8.0D;

    /**
     * Remaining baby ticks: zero for adults. A count that falls from 1 to 0 turns the golem into
     * an adult.
     */
    private int babyAgeTicks;
    private int breedCooldownTicks;
    private int inLoveTicks;
    /**
     * Stats inherited from the parents. When null, applyVariant falls back to half the adult
     * value. They are cleared whenever the golem stops being a baby.
     */
    @Nullable
    private Double babyMaxHealthOverride;
    @Nullable
    private Double babyArmorOverride;
    @Nullable
    private ResourceLocation loveTargetVariant;

    public OreGolemEntity(EntityType<? extends IronGolem> entityType, Level level) {
        super(entityType, level);
    }

    /**
     * Extends the iron golem attribute builder with Attributes.f_22284_ at 0.0. applyVariant later
     * replaces this value with the variant's armor stat.
     */
    public static AttributeSupplier.Builder m_28883_() {
        return IronGolem.m_28883_()
                .m_22268_(Attributes.f_22284_, 0.0D);
    }

    /**
     * The data-manager check runs first and short-circuits the rest. After it, the remaining
     * checks must also pass: m_61937_ on the level's m_6857_, m_60643_ on the state at
     * groundedPos, and NaturalSpawner.m_47056_ for both pos and pos.m_7494_().
     */
    public static boolean checkOreGolemSpawnRules(EntityType<OreGolemEntity> entityType, ServerLevelAccessor level, MobSpawnType spawnType, BlockPos pos, RandomSource random) {
        BlockPos groundedPos = pos.m_7495_();
        BlockState standingState = level.m_8055_(pos);
        BlockState aboveState = level.m_8055_(pos.m_7494_());
        return OreGolemDataManager.hasNaturalSpawn(level, pos)
                && level.m_6857_().m_61937_(pos)
                && level.m_8055_(groundedPos).m_60643_(level, groundedPos, entityType)
                && NaturalSpawner.m_47056_(level, pos, standingState, standingState.m_60819_(), entityType)
                && NaturalSpawner.m_47056_(level, pos.m_7494_(), aboveState, aboveState.m_60819_(), entityType);
    }

    @Override
    protected void m_8097_() {
        // Registers the two entries after the inherited ones, with DEFAULT_VARIANT and false as
        // their starting values.
        super.m_8097_();
        this.f_19804_.m_135372_(DATA_VARIANT_ID, OreGolemDataManager.DEFAULT_VARIANT.toString());
        this.f_19804_.m_135372_(DATA_BABY, false);
    }

    @Override
    public void m_7350_(EntityDataAccessor<?> key) {
        // A baby-flag change calls m_6210_ and reapplies stats, while a variant change only
        // reapplies stats. Both keep the current health ratio rather than refilling health.
        super.m_7350_(key);
        if (DATA_BABY.equals(key)) {
            this.m_6210_();
            this.applyVariant(false);
        } else if (DATA_VARIANT_ID.equals(key)) {
            this.applyVariant(false);
        }
    }

    @Override
    public void m_7380_(CompoundTag tag) {
        // Writes the variant and baby flag from synced data, plus every timer. The optional values
        // are left out when null instead of being written as placeholders.
        super.m_7380_(tag);
        tag.m_128359_(VARIANT_TAG, this.getVariantId().toString());
        tag.m_128379_(BABY_TAG, this.m_6162_());
        tag.m_128405_(BABY_AGE_TAG, this.babyAgeTicks);
        if (this.babyMaxHealthOverride != null) {
            tag.m_128347_(BABY_MAX_HEALTH_OVERRIDE_TAG, this.babyMaxHealthOverride);
        }
        if (this.babyArmorOverride != null) {
            tag.m_128347_(BABY_ARMOR_OVERRIDE_TAG, this.babyArmorOverride);
        }
        tag.m_128405_(BREED_COOLDOWN_TAG, this.breedCooldownTicks);
        tag.m_128405_(LOVE_TAG, this.inLoveTicks);
        if (this.loveTargetVariant != null) {
            tag.m_128359_(LOVE_TARGET_VARIANT_TAG, this.loveTargetVariant.toString());
        }
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        // Timers and overrides are read before the baby flag, so that m_6863_ below sees the saved
        // age. A baby with a positive age keeps it, while a baby saved with age 0 gets a fresh
        // BABY_GROWTH_TICKS.
        this.babyAgeTicks = tag.m_128451_(BABY_AGE_TAG);
        this.babyMaxHealthOverride = tag.m_128441_(BABY_MAX_HEALTH_OVERRIDE_TAG) ? tag.m_128459_(BABY_MAX_HEALTH_OVERRIDE_TAG) : null;
        this.babyArmorOverride = tag.m_128441_(BABY_ARMOR_OVERRIDE_TAG) ? tag.m_128459_(BABY_ARMOR_OVERRIDE_TAG) : null;
        this.breedCooldownTicks = tag.m_128451_(BREED_COOLDOWN_TAG);
        this.inLoveTicks = tag.m_128451_(LOVE_TAG);
        this.loveTargetVariant = tag.m_128441_(LOVE_TARGET_VARIANT_TAG)
                ? ResourceLocations.id(tag.m_128461_(LOVE_TARGET_VARIANT_TAG))
                : null;
        // A tag without a variant key falls back to DEFAULT_VARIANT.
        ResourceLocation variantId = tag.m_128441_(VARIANT_TAG)
                ? ResourceLocations.id(tag.m_128461_(VARIANT_TAG))
                : OreGolemDataManager.DEFAULT_VARIANT;
        this.f_19804_.m_135381_(DATA_VARIANT_ID, variantId.toString());
        // For an adult this zeroes the age and clears any overrides that were just read.
        this.m_6863_(tag.m_128471_(BABY_TAG));
        // tryBreed needs a love target to resolve offspring, so a love state without one is
        // dropped.
        if (this.inLoveTicks > 0 && this.loveTargetVariant == null) {
            this.resetLove();
        }
        // healToFull stays false, so a loaded golem keeps its saved health fraction under the
        // reapplied stats.
        this.applyVariant(false);
    }

    @Override
    @Nullable
    public SpawnGroupData m_6518_(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType spawnType, @Nullable SpawnGroupData spawnGroupData, @Nullable CompoundTag dataTag) {
        // Only the side where f_46443_ is false picks a variant. pickNaturalSpawn chooses among
        // spawns valid at this position using the entity's random source, or DEFAULT_VARIANT is
        // used when it finds none; the choice is applied at full health.
        SpawnGroupData result = super.m_6518_(level, difficulty, spawnType, spawnGroupData, dataTag);
        if (!this.m_9236_().f_46443_) {
            ResourceLocation selected = OreGolemDataManager.pickNaturalSpawn(level, this.m_20183_(), this.m_217043_())
                    .map(ResolvedOreGolemDefinition::variantId)
                    .orElse(OreGolemDataManager.DEFAULT_VARIANT);
            this.setVariantId(selected, true);
        }
        return result;
    }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        // Retaliation needs a landed hit on the server whose source.m_7639_() is a LivingEntity.
        // Any landed hit, even one from a non-living source, ends the love state.
        boolean didHurt = super.m_6469_(source, amount);
        if (didHurt) {
            if (this.m_9236_() instanceof ServerLevel serverLevel && source.m_7639_() instanceof LivingEntity attacker) {
                applyRetaliationTraits(serverLevel, attacker, this.getVariantDefinition());
            }
            this.resetLove();
        }
        return didHurt;
    }

    @Override
    public boolean m_7327_(Entity target) {
        // Hit traits fire only when the inherited attack reports success against a living target
        // on a server level.
        boolean didHurt = super.m_7327_(target);
        if (didHurt && target instanceof LivingEntity livingTarget && this.m_9236_() instanceof ServerLevel serverLevel) {
            applyHitTraits(serverLevel, livingTarget, this.getVariantDefinition());
        }
        return didHurt;
    }

    @Override
    public void m_8107_() {
        super.m_8107_();
        // On the client only the love counter moves, so the copy set there by m_6071_ runs out.
        // Every other timer and effect runs on the server, which the cast below relies on.
        if (this.m_9236_().f_46443_) {
            this.inLoveTicks = Math.max(0, this.inLoveTicks - 1);
            return;
        }

        ServerLevel serverLevel = (ServerLevel) this.m_9236_();
        ResolvedOreGolemDefinition definition = this.getVariantDefinition();
        OreGolemEffectTuning tuning = definition.effectTuning();

        // The interval must be nonzero, because the modulo is evaluated before the trait test.
        // With an interval of 40, the aura fires when f_19797_ is 0, 40, 80 and so on. It gives
        // MobEffects.f_19605_ to every Villager or IronGolem in the box, this golem included.
        if (this.f_19797_ % tuning.guardianAuraIntervalTicks() == 0 && definition.hasTrait(OreGolemTraitType.GUARDIAN_AURA)) {
            AABB area = this.m_20191_().m_82400_(tuning.guardianAuraRadius());
            this.m_9236_().m_6443_(LivingEntity.class, area, living -> living instanceof Villager || living instanceof IronGolem)
                    .forEach(entity -> entity.m_7292_(new MobEffectInstance(
                            MobEffects.f_19605_,
                            tuning.guardianAuraDurationTicks(),
                            0,
                            false,
                            true
                    )));
            serverLevel.m_8767_(ParticleTypes.f_123748_, this.m_20185_(), this.m_20227_(1.0D), this.m_20189_(), 8, 0.6D, 0.5D, 0.6D, 0.02D);
        }

        if (this.breedCooldownTicks > 0) {
            this.breedCooldownTicks--;
        }

        // babyAgeTicks decreases by one on every server step, starting from the value
        // m_6863_(true) gave it.
        if (this.babyAgeTicks > 0) {
            this.babyAgeTicks--;
            // On this tick the golem leaves the baby state and its health is refilled at the adult
            // stats.
            if (this.babyAgeTicks == 0) {
                this.m_6863_(false);
                this.applyVariant(true);
            }
        }

        // While in love, particles appear on every tenth f_19797_, and a mate search runs on every
        // step once canBreed holds. Both partners search, but the first to succeed resets the
        // other's love, so each pair yields one child.
        if (this.inLoveTicks > 0) {
            this.inLoveTicks--;
            if (this.f_19797_ % 10 == 0) {
                serverLevel.m_8767_(
                        ParticleTypes.f_123750_,
                        this.m_20185_(),
                        this.m_20227_(0.8D),
                        this.m_20189_(),
                        2,
                        0.4D,
                        0.25D,
                        0.4D,
                        0.0D
                );
            }
            if (this.canBreed()) {
                this.tryBreed(serverLevel);
            }
        }
    }

    @Override
    protected InteractionResult m_6071_(Player player, InteractionHand hand) {
        // Breeding is tried first, then transformation, then repair, and the first that acts
        // returns. Each of them consumes one item through consumeHeldItem.
        ItemStack stack = player.m_21120_(hand);
        // Maps the current variant and the held item to the variant this pairing aims for. An
        // empty result means the item does not breed this variant.
        ResourceLocation breedingTarget = OreGolemDataManager.resolveBreedingTarget(this.getVariantId(), stack).orElse(null);

        // Feeding needs an adult off cooldown, not already in love, with m_21223_ at or above
        // m_21233_, and with a nearby golem that could produce breedingTarget.
        if (breedingTarget != null && this.canEnterLoveState() && this.hasBreedableMateFor(breedingTarget)) {
            // The love state is set on both sides. Only the server tries to breed at once, and
            // that attempt succeeds only if a matching partner is already in love.
            this.setInLove(breedingTarget);
            if (!this.m_9236_().f_46443_) {
                this.tryBreed((ServerLevel) this.m_9236_());
            }
            consumeHeldItem(stack, player);
            return InteractionResult.m_19078_(this.m_9236_().f_46443_);
        }

        InteractionResult transformResult = this.tryTransform(player, stack);
        if (transformResult.m_19077_()) {
            return transformResult;
        }

        InteractionResult repairResult = this.tryRepair(player, stack);
        if (repairResult.m_19077_()) {
            return repairResult;
        }

        return InteractionResult.PASS;
    }

    @Override
    public boolean m_5825_() {
        // The FIREPROOF trait makes this true regardless of what the parent class reports.
        return this.getVariantDefinition().hasTrait(OreGolemTraitType.FIREPROOF) || super.m_5825_();
    }

    @Override
    public Component m_5677_() {
        // The type name comes from the variant definition's displayName, passed to
        // Component.m_237113_.
        return Component.m_237113_(this.getVariantDefinition().displayName());
    }

    @Override
    protected ResourceLocation m_7582_() {
        // Uses the variant's loot table when the definition has one, and otherwise the inherited
        // table.
        return this.getVariantDefinition().lootTable().orElseGet(super::m_7582_);
    }

    public ItemStack m_142340_() {
        // Builds the spawn-egg stack that matches the current variant.
        return OreGolemsItems.spawnEggStack(this.getVariantId());
    }

    public void m_6863_(boolean baby) {
        // A new baby with no time left gets BABY_GROWTH_TICKS, and a baby that still has ticks
        // keeps them. Becoming an adult zeroes the age and drops the bred overrides, so
        // applyVariant uses the full definition.
        this.f_19804_.m_135381_(DATA_BABY, baby);
        if (baby && this.babyAgeTicks <= 0) {
            this.babyAgeTicks = BABY_GROWTH_TICKS;
        } else if (!baby) {
            this.babyAgeTicks = 0;
            this.clearBabyOverrides();
        }
        this.m_6210_();
        // Attributes are not yet available while the entity is still being constructed
        if (this.m_21051_(Attributes.f_22276_) != null) {
            this.applyVariant(false);
        }
    }

    public boolean m_6162_() {
        return this.f_19804_.m_135370_(DATA_BABY);
    }

    public ResourceLocation getVariantId() {
        return ResourceLocations.id(this.f_19804_.m_135370_(DATA_VARIANT_ID));
    }

    public void setVariantId(ResourceLocation variantId, boolean healToFull) {
        // The id is written first, because applyVariant reads the definition back through
        // getVariantId. Callers choose whether health refills or keeps its ratio.
        this.f_19804_.m_135381_(DATA_VARIANT_ID, variantId.toString());
        this.applyVariant(healToFull);
    }

    public ResolvedOreGolemDefinition getVariantDefinition() {
        // Every trait, stat, name and loot query goes through this lookup, keyed by the synced id.
        return OreGolemDataManager.getOrDefault(this.getVariantId());
    }

    private InteractionResult tryTransform(Player player, ItemStack stack) {
        if (!(stack.m_41720_() instanceof BlockItem blockItem)) {
            return InteractionResult.PASS;
        }

        // Only block items reach this lookup, matched by their block's m_49966_ state. A block
        // that summons the current variant passes through, so repair can still run for the same
        // item.
        return OreGolemDataManager.findBySummonBlock(blockItem.m_40614_().m_49966_())
                .filter(definition -> !definition.variantId().equals(this.getVariantId()))
                .map(definition -> {
                    this.setVariantId(definition.variantId(), true);
                    // A transformed golem is marked with m_28887_(true) and refilled to full
                    // health under the new variant.
                    this.m_28887_(true);
                    this.m_5496_(SoundEvents.f_12009_, 1.0F, 0.8F + this.f_19796_.m_188501_() * 0.3F);
                    consumeHeldItem(stack, player);
                    return InteractionResult.m_19078_(this.m_9236_().f_46443_);
                })
                .orElse(InteractionResult.PASS);
    }

    private InteractionResult tryRepair(Player player, ItemStack stack) {
        if (!this.getVariantDefinition().matchesRepairItem(stack)) {
            return InteractionResult.PASS;
        }

        // The health is compared before and after m_5634_(25.0F). When nothing changed, PASS is
        // returned and the item is kept.
        float healthBefore = this.m_21223_();
        this.m_5634_(25.0F);
        if (this.m_21223_() == healthBefore) {
            return InteractionResult.PASS;
        }

        float pitch = 1.0F + (this.f_19796_.m_188501_() - this.f_19796_.m_188501_()) * 0.2F;
        this.m_5496_(SoundEvents.f_12009_, 1.0F, pitch);
        consumeHeldItem(stack, player);
        return InteractionResult.m_19078_(this.m_9236_().f_46443_);
    }

    private boolean canEnterLoveState() {
        return this.canBreed()
                && !this.isInLove()
                && this.m_21223_() >= this.m_21233_();
    }

    private boolean canBreed() {
        // Babies and golems on cooldown cannot breed. The love state is checked separately by the
        // callers.
        return !this.m_6162_() && this.breedCooldownTicks <= 0;
    }

    private boolean isInLove() {
        return this.inLoveTicks > 0;
    }

    private void setInLove(ResourceLocation breedingTarget) {
        // Opens the 600-tick window, stores the target and sends entity event 18 through the
        // level.
        this.inLoveTicks = LOVE_TICKS;
        this.loveTargetVariant = breedingTarget;
        this.m_9236_().m_7605_(this, (byte) 18);
    }

    private boolean hasBreedableMateFor(ResourceLocation breedingTarget) {
        // Checks every other IronGolem in range that passes m_6084_; the candidate does not need
        // to be in love yet. breedingTarget is passed as both love targets, asking whether this
        // pairing could yield it.
        return this.m_9236_().m_6443_(
                IronGolem.class,
                this.m_20191_().m_82400_(BREED_RANGE),
                other -> other != this && other.m_6084_()
        ).stream().anyMatch(other -> {
            if (other instanceof OreGolemEntity oreGolem) {
                // A nearby OreGolemEntity counts only while its own canBreed is true.
                return oreGolem.canBreed()
                        && OreGolemDataManager.resolveBreedingOffspring(
                        this.getVariantId(),
                        oreGolem.getVariantId(),
                        breedingTarget,
                        breedingTarget
                ).isPresent();
            }
            // Plain iron golems count as the iron variant
            return OreGolemDataManager.resolveBreedingOffspring(
                    this.getVariantId(),
                    OreGolemDataManager.IRON_VARIANT,
                    breedingTarget,
                    breedingTarget
            ).isPresent();
        });
    }

    private void resetLove() {
        this.inLoveTicks = 0;
        this.loveTargetVariant = null;
    }

    private void tryBreed(ServerLevel level) {
        // Only OreGolemEntity instances that are adult, off cooldown and in love qualify. The pair
        // must also be allowed by the data manager and have offspring resolvable from both love
        // targets. The smallest m_20280_ value picks the mate.
        OreGolemEntity mate = level.m_6443_(
                        OreGolemEntity.class,
                        this.m_20191_().m_82400_(BREED_RANGE),
                        other -> other != this
                ).stream()
                .filter(OreGolemEntity::canBreed)
                .filter(OreGolemEntity::isInLove)
                .filter(other -> OreGolemDataManager.canBreed(this.getVariantId(), other.getVariantId()))
                .filter(other -> OreGolemDataManager.resolveBreedingOffspring(
                        this.getVariantId(),
                        other.getVariantId(),
                        this.loveTargetVariant,
                        other.loveTargetVariant
                ).isPresent())
                .min(Comparator.comparingDouble(this::m_20280_))
                .orElse(null);

        if (mate == null) {
            return;
        }

        // Resolved again with the same inputs to get the id that the filter above only tested.
        ResourceLocation childVariant = OreGolemDataManager.resolveBreedingOffspring(
                this.getVariantId(),
                mate.getVariantId(),
                this.loveTargetVariant,
                mate.loveTargetVariant
        ).orElse(null);
        if (childVariant == null) {
            return;
        }

        OreGolemEntity child = OreGolemsEntityTypes.ORE_GOLEM.get().m_20615_(level);
        // If creation yields null, nothing is spawned and both golems keep their love and cooldown
        // state.
        if (child == null) {
            return;
        }

        // A quarter of the parents' combined values: max healths of 100 and 60 give 40, and armor
        // values of 15 and 5 give 5.
        double babyMaxHealth = (this.m_21233_() + mate.m_21233_()) * 0.25D;
        double babyArmor = (this.m_21133_(Attributes.f_22284_) + mate.m_21133_(Attributes.f_22284_)) * 0.25D;

        // Placed at the average of the parents' m_20185_ and m_20189_ values and the smaller
        // m_20186_.
        child.m_7678_((this.m_20185_() + mate.m_20185_()) * 0.5D, Math.min(this.m_20186_(), mate.m_20186_()), (this.m_20189_() + mate.m_20189_()) * 0.5D, 0.0F, 0.0F);
        // Setting the variant at full health first, then the overrides, then the baby flag means
        // m_6863_ reapplies stats with a health ratio of 1. The child therefore starts at its full
        // baby maximum.
        child.setVariantId(childVariant, true);
        child.setBabyOverrides(babyMaxHealth, babyArmor);
        child.m_6863_(true);
        // The child inherits m_28887_ when either parent reports m_28876_.
        child.m_28887_(this.m_28876_() || mate.m_28876_());
        child.m_21530_();
        level.m_7967_(child);

        // Both parents go on cooldown and lose their love, so the mate's own tick finds no
        // partner.
        this.finishBreeding();
        mate.finishBreeding();
        level.m_7605_(this, (byte) 18);
        level.m_7605_(mate, (byte) 18);
        level.m_7605_(child, (byte) 18);
    }

    private void finishBreeding() {
        this.breedCooldownTicks = BREED_COOLDOWN_TICKS;
        this.resetLove();
    }

    private void applyHitTraits(ServerLevel level, LivingEntity target, ResolvedOreGolemDefinition definition) {
        OreGolemEffectTuning tuning = definition.effectTuning();

        // Each trait is checked on its own, so a variant with several traits applies all of them,
        // in this order. Durations, amplifiers and strengths come from the variant's tuning.
        if (definition.hasTrait(OreGolemTraitType.LEVITATING_HIT)) {
            target.m_7292_(new MobEffectInstance(MobEffects.f_19620_, tuning.levitatingHitDurationTicks(), 0));
            level.m_8767_(ParticleTypes.f_123809_, target.m_20185_(), target.m_20227_(0.8D), target.m_20189_(), 12, 0.35D, 0.45D, 0.35D, 0.01D);
        }
        if (definition.hasTrait(OreGolemTraitType.BLINDING_HIT)) {
            target.m_7292_(new MobEffectInstance(MobEffects.f_19610_, tuning.blindingHitDurationTicks(), 0));
            level.m_8767_(ParticleTypes.f_123762_, target.m_20185_(), target.m_20227_(0.8D), target.m_20189_(), 10, 0.35D, 0.45D, 0.35D, 0.01D);
        }
        if (definition.hasTrait(OreGolemTraitType.CHAIN_LIGHTNING_HIT)) {
            level.m_8767_(ParticleTypes.f_175830_, target.m_20185_(), target.m_20227_(0.8D), target.m_20189_(), 10, 0.35D, 0.45D, 0.35D, 0.02D);
            // Hits up to chainLightningTargets Enemy entities around the target, leaving out this
            // golem and the target itself. Each takes chainLightningDamage from
            // m_269291_().m_269333_(this). Which entities are hit follows the order m_6443_
            // returns.
            this.m_9236_().m_6443_(
                            LivingEntity.class,
                            target.m_20191_().m_82400_(tuning.chainLightningRange()),
                            candidate -> candidate.m_6084_() && candidate != this && candidate != target && candidate instanceof Enemy
                    ).stream()
                    .limit(tuning.chainLightningTargets())
                    .forEach(candidate -> {
                        candidate.m_6469_(this.m_269291_().m_269333_(this), tuning.chainLightningDamage());
                        level.m_8767_(ParticleTypes.f_175830_, candidate.m_20185_(), candidate.m_20227_(0.8D), candidate.m_20189_(), 8, 0.3D, 0.4D, 0.3D, 0.02D);
                    });
        }
        if (definition.hasTrait(OreGolemTraitType.REVEALING_HIT)) {
            target.m_7292_(new MobEffectInstance(MobEffects.f_19619_, tuning.revealingHitDurationTicks(), 0));
            level.m_8767_(ParticleTypes.f_123810_, target.m_20185_(), target.m_20227_(0.8D), target.m_20189_(), 8, 0.3D, 0.45D, 0.3D, 0.01D);
        }
        if (definition.hasTrait(OreGolemTraitType.RUSHING_HIT)) {
            // This trait buffs the golem itself rather than the target.
            this.m_7292_(new MobEffectInstance(MobEffects.f_19596_, tuning.rushingHitDurationTicks(), tuning.rushingHitAmplifier(), false, true));
            level.m_8767_(ParticleTypes.f_123748_, this.m_20185_(), this.m_20227_(1.0D), this.m_20189_(), 8, 0.4D, 0.5D, 0.4D, 0.02D);
        }
        if (definition.hasTrait(OreGolemTraitType.STAGGERING_HIT)) {
            // x and z are the horizontal offsets from this golem to the target. When their squared
            // length is at most 1.0E-4, m_147240_ is skipped, so it never gets a zero-length
            // direction.
            double x = target.m_20185_() - this.m_20185_();
            double z = target.m_20189_() - this.m_20189_();
            if (x * x + z * z > 1.0E-4D) {
                target.m_147240_(tuning.staggeringHitStrength(), x, z);
            }
            level.m_8767_(ParticleTypes.f_123797_, target.m_20185_(), target.m_20227_(0.8D), target.m_20189_(), 8, 0.3D, 0.4D, 0.3D, 0.02D);
        }
        if (definition.hasTrait(OreGolemTraitType.HEXING_HIT)) {
            target.m_7292_(new MobEffectInstance(MobEffects.f_19613_, tuning.hexingHitDurationTicks(), 0));
            level.m_8767_(ParticleTypes.f_123809_, target.m_20185_(), target.m_20227_(0.8D), target.m_20189_(), 10, 0.3D, 0.45D, 0.3D, 0.01D);
        }
        if (definition.hasTrait(OreGolemTraitType.BLAZING_HIT)) {
            // Keeps the larger of the target's current m_20094_ and blazingHitFireTicks, so a hit
            // never shortens an existing burn.
            target.m_7311_(Math.max(target.m_20094_(), tuning.blazingHitFireTicks()));
            level.m_8767_(ParticleTypes.f_123744_, target.m_20185_(), target.m_20227_(0.8D), target.m_20189_(), 10, 0.3D, 0.45D, 0.3D, 0.02D);
        }
        if (definition.hasTrait(OreGolemTraitType.DISRUPTIVE_HIT)) {
            target.m_7292_(new MobEffectInstance(MobEffects.f_19597_, tuning.disruptiveHitSlowDurationTicks(), tuning.disruptiveHitSlowAmplifier()));
            target.m_7292_(new MobEffectInstance(MobEffects.f_19599_, tuning.disruptiveHitFatigueDurationTicks(), tuning.disruptiveHitFatigueAmplifier()));
            level.m_8767_(ParticleTypes.f_175830_, target.m_20185_(), target.m_20227_(0.8D), target.m_20189_(), 8, 0.3D, 0.4D, 0.3D, 0.02D);
        }
    }

    private void applyRetaliationTraits(ServerLevel level, LivingEntity attacker, ResolvedOreGolemDefinition definition) {
        OreGolemEffectTuning tuning = definition.effectTuning();

        // Both retaliation traits can fire on the same hit. Their strength comes from the
        // variant's tuning.
        if (definition.hasTrait(OreGolemTraitType.RETALIATING_SHIELD)) {
            attacker.m_6469_(this.m_269291_().m_269333_(this), tuning.retaliatingShieldDamage());
            level.m_8767_(ParticleTypes.f_123797_, attacker.m_20185_(), attacker.m_20227_(0.8D), attacker.m_20189_(), 8, 0.3D, 0.4D, 0.3D, 0.02D);
        }
        if (definition.hasTrait(OreGolemTraitType.CRIPPLING_THORNS)) {
            attacker.m_7292_(new MobEffectInstance(MobEffects.f_19597_, tuning.cripplingThornsDurationTicks(), tuning.cripplingThornsAmplifier()));
            level.m_8767_(ParticleTypes.f_123760_, attacker.m_20185_(), attacker.m_20227_(0.8D), attacker.m_20189_(), 10, 0.3D, 0.45D, 0.3D, 0.02D);
        }
    }

    private void clearBabyOverrides() {
        this.babyMaxHealthOverride = null;
        this.babyArmorOverride = null;
    }

    private static void consumeHeldItem(ItemStack stack, Player player) {
        // The stack shrinks by one unless the player's m_150110_().f_35937_ flag is set.
        if (!player.m_150110_().f_35937_) {
            stack.m_41774_(1);
        }
    }

    private void setBabyOverrides(double maxHealth, double armor) {
        // A non-positive health or a negative armor value is stored as null, which makes
        // applyVariant fall back to half the definition stat. An armor value of exactly 0 is kept.
        this.babyMaxHealthOverride = maxHealth > 0.0D ? maxHealth : null;
        this.babyArmorOverride = armor >= 0.0D ? armor : null;
    }

    private void applyVariant(boolean healToFull) {
        ResolvedOreGolemDefinition definition = this.getVariantDefinition();
        // When m_21233_ reports zero or less, the definition's maxHealth stands in as the old
        // maximum. A non-positive result leaves the ratio at 1.
        double oldMaxHealth = this.m_21233_() <= 0.0F ? definition.stats().maxHealth() : this.m_21233_();
        float healthRatio = oldMaxHealth > 0.0D
                ? this.m_21223_() / (float) oldMaxHealth
                : 1.0F;

        // Babies use the bred overrides when present, otherwise scaled-down adult stats
        double maxHealth = this.m_6162_()
                ? (this.babyMaxHealthOverride != null ? this.babyMaxHealthOverride : definition.stats().maxHealth() * 0.5D)
                : definition.stats().maxHealth();
        // Worked examples: an adult attack of 3 gives a baby max(2, 1.5) = 2, while an adult
        // attack of 10 gives 5. Babies also move 1.1 times as fast and take 0.75 of the
        // knockbackResistance stat.
        double attackDamage = this.m_6162_() ? Math.max(2.0D, definition.stats().attackDamage() * 0.5D) : definition.stats().attackDamage();
        double movementSpeed = this.m_6162_() ? definition.stats().movementSpeed() * 1.1D : definition.stats().movementSpeed();
        double armor = this.m_6162_()
                ? (this.babyArmorOverride != null ? this.babyArmorOverride : definition.stats().armor() * 0.5D)
                : definition.stats().armor();
        double knockbackResistance = this.m_6162_() ? definition.stats().knockbackResistance() * 0.75D : definition.stats().knockbackResistance();

        // requireNonNull throws when any of these attributes is missing. That is why m_6863_
        // checks Attributes.f_22276_ before calling this.
        Objects.requireNonNull(this.m_21051_(Attributes.f_22276_)).m_22100_(maxHealth);
        Objects.requireNonNull(this.m_21051_(Attributes.f_22281_)).m_22100_(attackDamage);
        Objects.requireNonNull(this.m_21051_(Attributes.f_22279_)).m_22100_(movementSpeed);
        Objects.requireNonNull(this.m_21051_(Attributes.f_22284_)).m_22100_(armor);
        Objects.requireNonNull(this.m_21051_(Attributes.f_22278_)).m_22100_(knockbackResistance);

        if (healToFull) {
            this.m_21153_(this.m_21233_());
        } else {
            // Keeps the previous health fraction, with a floor of 1. For example, 50 of 100 under
            // a new maximum of 40 becomes 20, while 0.2 of 100 would give 0.08 and is raised to 1.
            this.m_21153_(Mth.m_14036_(healthRatio * this.m_21233_(), 1.0F, this.m_21233_()));
        }
    }
}
