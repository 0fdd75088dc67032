// Stand-in for Minecraft's Biome (not the real one): identity only; tags come from the biome registry.
package net.minecraft.world.level.biome;

public final class Biome {
}
