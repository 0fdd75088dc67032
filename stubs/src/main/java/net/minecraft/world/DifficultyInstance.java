// Stand-in for Minecraft's DifficultyInstance (not the real one): the mod does not read it.
package net.minecraft.world;

public final class DifficultyInstance {
}
