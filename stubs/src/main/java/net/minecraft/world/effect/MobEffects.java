// Stand-in for Minecraft's MobEffects (not the real one): the effects the mod applies.
package net.minecraft.world.effect;

/**
 * Effects are equal by name here; Minecraft's effects compare by identity.
 */
public final class MobEffects {
    public static final MobEffect f_19596_ = new MobEffect("speed");
    public static final MobEffect f_19597_ = new MobEffect("slowness");
    public static final MobEffect f_19599_ = new MobEffect("mining_fatigue");
    public static final MobEffect f_19605_ = new MobEffect("regeneration");
    public static final MobEffect f_19610_ = new MobEffect("blindness");
    public static final MobEffect f_19613_ = new MobEffect("weakness");
    public static final MobEffect f_19619_ = new MobEffect("glowing");
    public static final MobEffect f_19620_ = new MobEffect("levitation");

    private MobEffects() {
    }
}
