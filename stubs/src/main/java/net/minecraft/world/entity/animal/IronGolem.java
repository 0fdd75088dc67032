// Stand-in for Minecraft's IronGolem (not the real one): vanilla attributes, player-created flag, flower and anger state.
package net.minecraft.world.entity.animal;

import java.util.UUID;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;

/**
 * Holds the player-created, flower-offer and anger fields. Crackiness comes from the health
 * fraction, so 30 of 100 gives 0.3 and MEDIUM.
 */
public class IronGolem extends Mob {
    private boolean playerCreated;
    private int offerFlowerTick;
    private int remainingPersistentAngerTime;
    private UUID persistentAngerTarget;

    public IronGolem(EntityType<? extends IronGolem> type, Level level) {
        super(type, level);
    }

    public static AttributeSupplier.Builder m_28883_() {
        return Mob.createMobAttributes()
                .m_22268_(Attributes.f_22276_, 100.0D)
                .m_22268_(Attributes.f_22279_, 0.25D)
                .m_22268_(Attributes.f_22278_, 1.0D)
                .m_22268_(Attributes.f_22281_, 15.0D);
    }

    @Override
    public void m_8107_() {
        super.m_8107_();
        if (offerFlowerTick > 0) {
            offerFlowerTick--;
        }
    }

    public void offerFlower(boolean offering) {
        offerFlowerTick = offering ? 400 : 0;
    }

    public int m_28875_() {
        return offerFlowerTick;
    }

    public void m_28887_(boolean playerCreated) {
        this.playerCreated = playerCreated;
    }

    public boolean m_28876_() {
        return playerCreated;
    }

    public void setPlayerCreated(boolean playerCreated) {
        m_28887_(playerCreated);
    }

    public boolean isPlayerCreated() {
        return m_28876_();
    }

    public Crackiness m_28873_() {
        float fraction = m_21223_() / m_21233_();
        return fraction < 0.25F ? Crackiness.HIGH : fraction < 0.5F ? Crackiness.MEDIUM : fraction < 0.75F ? Crackiness.LOW : Crackiness.NONE;
    }

    public void m_7870_(int ticks) {
        remainingPersistentAngerTime = ticks;
    }

    public int m_6784_() {
        return remainingPersistentAngerTime;
    }

    public void m_6925_(UUID target) {
        persistentAngerTarget = target;
    }

    public UUID m_6120_() {
        return persistentAngerTarget;
    }

    @Override
    protected void m_7380_(CompoundTag tag) {
        // Only PlayerCreated is written. Minecraft also saves the anger time and target, which are
        // lost here.
        super.m_7380_(tag);
        tag.m_128379_("PlayerCreated", playerCreated);
    }

    @Override
    protected void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        playerCreated = tag.m_128471_("PlayerCreated");
    }

    public enum Crackiness {
        NONE, LOW, MEDIUM, HIGH
    }
}
