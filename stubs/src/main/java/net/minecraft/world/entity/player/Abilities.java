// Stand-in for Minecraft's Abilities (not the real one).
package net.minecraft.world.entity.player;

public final class Abilities {
    public boolean f_35937_;
}
