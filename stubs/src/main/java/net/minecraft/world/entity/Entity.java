// Stand-in for Minecraft's Entity (not the real one): position, flags, synched data and save data; no physics.
package net.minecraft.world.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public abstract class Entity {
    protected final SynchedEntityData f_19804_;
    protected final RandomSource f_19796_ = RandomSource.create();
    public int f_19797_;
    private final EntityType<?> type;
    private final Level level;
    private double x;
    private double y;
    private double z;
    private float yRot;
    private float xRot;
    private boolean removed;
    private boolean silent;
    private boolean invulnerable;
    private boolean noGravity;
    private boolean invisible;
    private boolean customNameVisible;
    private Component customName;
    private int remainingFireTicks;
    private Vec3 deltaMovement = Vec3.ZERO;

    protected Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
        this.f_19804_ = new SynchedEntityData(this);
        this.m_8097_();
    }

    protected void m_8097_() {
    }

    public void m_7350_(EntityDataAccessor<?> key) {
    }

    protected void m_7380_(CompoundTag tag) {
    }

    protected void m_7378_(CompoundTag tag) {
    }

    public void addAdditionalSaveData(CompoundTag tag) {
        m_7380_(tag);
    }

    public void readAdditionalSaveData(CompoundTag tag) {
        m_7378_(tag);
    }

    /**
     * Writes only the subclass's extra data; Minecraft also saves position, motion, rotation, name
     * and flags, and its load reads them back.
     */
    public CompoundTag saveWithoutId(CompoundTag tag) {
        m_7380_(tag);
        return tag;
    }

    public void load(CompoundTag tag) {
        m_7378_(tag);
    }

    /**
     * Only counts ticks; fire time and motion never change here, while Minecraft's tick runs fire
     * down and does more.
     */
    public void tick() {
        f_19797_++;
    }

    public EntityType<?> getType() {
        return type;
    }

    public Level m_9236_() {
        return level;
    }

    public double m_20185_() {
        return x;
    }

    public double m_20186_() {
        return y;
    }

    public double m_20189_() {
        return z;
    }

    public double m_20227_(double heightScale) {
        return y + type.getHeight() * getScale() * heightScale;
    }

    protected float getScale() {
        return 1.0F;
    }

    public AABB m_20191_() {
        double halfWidth = type.getWidth() * getScale() / 2.0D;
        return new AABB(x - halfWidth, y, z - halfWidth, x + halfWidth, y + type.getHeight() * getScale(), z + halfWidth);
    }

    public BlockPos m_20183_() {
        return BlockPos.containing(x, y, z);
    }

    public float m_146908_() {
        return yRot;
    }

    public float m_146909_() {
        return xRot;
    }

    public void m_7678_(double x, double y, double z, float yRot, float xRot) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.yRot = yRot;
        this.xRot = xRot;
    }

    public void m_146870_() {
        removed = true;
    }

    public boolean isRemoved() {
        return removed;
    }

    public boolean m_6084_() {
        return !removed;
    }

    public boolean isAlive() {
        return m_6084_();
    }

    public double m_20280_(Entity other) {
        double dx = x - other.x;
        double dy = y - other.y;
        double dz = z - other.z;
        return dx * dx + dy * dy + dz * dz;
    }

    public void m_7311_(int ticks) {
        remainingFireTicks = ticks;
    }

    public int m_20094_() {
        return remainingFireTicks;
    }

    public void m_6593_(Component name) {
        customName = name;
    }

    public Component m_7770_() {
        return customName;
    }

    public boolean m_8077_() {
        return customName != null;
    }

    public void m_20340_(boolean visible) {
        customNameVisible = visible;
    }

    public boolean m_20151_() {
        return customNameVisible;
    }

    public void m_20225_(boolean silent) {
        this.silent = silent;
    }

    public boolean m_20067_() {
        return silent;
    }

    public void m_20331_(boolean invulnerable) {
        this.invulnerable = invulnerable;
    }

    public boolean m_20147_() {
        return invulnerable;
    }

    public void m_20242_(boolean noGravity) {
        this.noGravity = noGravity;
    }

    public boolean m_20068_() {
        return noGravity;
    }

    public void setInvisible(boolean invisible) {
        this.invisible = invisible;
    }

    public boolean m_20145_() {
        return invisible;
    }

    /**
     * Always false here; Minecraft takes the answer from the entity type.
     */
    public boolean m_5825_() {
        return false;
    }

    public Component m_5677_() {
        return Component.m_237115_(type.getDescriptionId());
    }

    public void m_6210_() {
    }

    /**
     * The empty stack here; Minecraft's base entity returns null.
     */
    public ItemStack m_142340_() {
        return ItemStack.EMPTY;
    }

    public ItemStack getPickResult() {
        return m_142340_();
    }

    /**
     * Plays nothing here; Minecraft plays the sound at the entity unless it is silent.
     */
    public void m_5496_(SoundEvent sound, float volume, float pitch) {
    }

    public DamageSources m_269291_() {
        return new DamageSources();
    }

    public boolean m_6469_(DamageSource source, float amount) {
        return false;
    }

    public InteractionResult m_6096_(Player player, InteractionHand hand) {
        return InteractionResult.PASS;
    }

    public Vec3 getDeltaMovement() {
        return deltaMovement;
    }

    public void setDeltaMovement(Vec3 deltaMovement) {
        this.deltaMovement = deltaMovement;
    }
}
