// Stand-in for Minecraft's SoundEvents (not the real one): the sounds the mod plays.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

public final class SoundEvents {
    public static final SoundEvent f_12009_ = new SoundEvent(new ResourceLocation("entity.iron_golem.repair"));

    private SoundEvents() {
    }
}
