// Stand-in for Minecraft's ParticleTypes (not the real one): the particles the mod sends.
package net.minecraft.core.particles;

public final class ParticleTypes {
    public static final ParticleOptions f_123744_ = new Simple("flame");
    public static final ParticleOptions f_123748_ = new Simple("happy_villager");
    public static final ParticleOptions f_123750_ = new Simple("heart");
    public static final ParticleOptions f_123760_ = new Simple("portal");
    public static final ParticleOptions f_123762_ = new Simple("smoke");
    public static final ParticleOptions f_123797_ = new Simple("crit");
    public static final ParticleOptions f_123809_ = new Simple("enchant");
    public static final ParticleOptions f_123810_ = new Simple("end_rod");
    public static final ParticleOptions f_175830_ = new Simple("electric_spark");

    private ParticleTypes() {
    }

    /**
     * Only a name here; real particle types are registered types with codecs.
     */
    private record Simple(String name) implements ParticleOptions {
    }
}
