// Stand-in for Minecraft's Enemy (not the real one): a marker for hostile mobs.
package net.minecraft.world.entity.monster;

public interface Enemy {
}
