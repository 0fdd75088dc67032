// Stand-in for Minecraft's LivingEntity (not the real one): health, attributes, effects and hands.
package net.minecraft.world.entity;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * Health is clamped between zero and the max-health attribute, attributes hold only base values,
 * and there is at most one effect and one held stack per key.
 */
public abstract class LivingEntity extends Entity {
    public final WalkAnimationState f_267362_ = new WalkAnimationState();
    private final Map<Attribute, AttributeInstance> attributes = new HashMap<>();
    private final Map<MobEffect, MobEffectInstance> effects = new HashMap<>();
    private final Map<InteractionHand, ItemStack> hands = new EnumMap<>(InteractionHand.class);
    private float health;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        DefaultAttributes.getSupplier(type).values().forEach((attribute, value) -> attributes.put(attribute, new AttributeInstance(value)));
        this.health = m_21233_();
    }

    @Override
    public void tick() {
        super.tick();
        effects.values().removeIf(effect -> !effect.tick());
        m_8107_();
    }

    public void m_8107_() {
    }

    public void aiStep() {
        m_8107_();
    }

    public RandomSource m_217043_() {
        return f_19796_;
    }

    public AttributeInstance m_21051_(Attribute attribute) {
        return attributes.get(attribute);
    }

    public double m_21133_(Attribute attribute) {
        AttributeInstance instance = attributes.get(attribute);
        if (instance == null) {
            throw new IllegalArgumentException("Can't find attribute " + attribute.descriptionId());
        }
        return instance.getValue();
    }

    public double getAttributeValue(Attribute attribute) {
        return m_21133_(attribute);
    }

    public float m_21233_() {
        return (float) m_21133_(Attributes.f_22276_);
    }

    public float getMaxHealth() {
        return m_21233_();
    }

    public float m_21223_() {
        return health;
    }

    public void m_21153_(float health) {
        this.health = Mth.m_14036_(health, 0.0F, m_21233_());
    }

    public void m_5634_(float amount) {
        if (health > 0.0F) {
            m_21153_(health + amount);
        }
    }

    @Override
    public boolean m_6084_() {
        return super.m_6084_() && health > 0.0F;
    }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        if (m_20147_() || !m_6084_()) {
            return false;
        }
        m_21153_(health - amount);
        return true;
    }

    public boolean m_7292_(MobEffectInstance effect) {
        // A new effect simply replaces the old one. Minecraft merges it with any existing effect
        // of the same type.
        effects.put(effect.getEffect(), effect);
        return true;
    }

    public MobEffectInstance getEffect(MobEffect effect) {
        return effects.get(effect);
    }

    public void m_147240_(double strength, double x, double z) {
        AttributeInstance resistance = attributes.get(Attributes.f_22278_);
        // The motion is replaced outright with a fixed upward 0.4. Minecraft halves the current
        // motion and lifts only an entity on the ground.
        strength *= 1.0D - (resistance == null ? 0.0D : resistance.getValue());
        double length = Math.sqrt(x * x + z * z);
        if (strength > 0.0D && length > 0.0D) {
            setDeltaMovement(new net.minecraft.world.phys.Vec3(-x / length * strength, 0.4D, -z / length * strength));
        }
    }

    public boolean m_6162_() {
        return false;
    }

    public boolean isBaby() {
        return m_6162_();
    }

    @Override
    protected float getScale() {
        return m_6162_() ? 0.5F : 1.0F;
    }

    public ItemStack m_21120_(InteractionHand hand) {
        return hands.getOrDefault(hand, ItemStack.EMPTY);
    }

    public ItemStack getItemInHand(InteractionHand hand) {
        return m_21120_(hand);
    }

    public void setItemInHand(InteractionHand hand, ItemStack stack) {
        hands.put(hand, stack);
    }

    protected ResourceLocation m_7582_() {
        return getType().getDefaultLootTable();
    }

    @Override
    protected void m_7380_(CompoundTag tag) {
        CompoundTag saved = new CompoundTag();
        attributes.forEach((attribute, instance) -> saved.m_128347_(attribute.descriptionId(), instance.getValue()));
        tag.m_128365_("Attributes", saved);
        tag.putFloat("Health", health);
    }

    @Override
    protected void m_7378_(CompoundTag tag) {
        CompoundTag saved = tag.getCompound("Attributes");
        attributes.forEach((attribute, instance) -> {
            if (saved.m_128441_(attribute.descriptionId())) {
                instance.m_22100_(saved.m_128459_(attribute.descriptionId()));
            }
        });
        if (tag.m_128441_("Health")) {
            m_21153_(tag.getFloat("Health"));
        }
    }
}
