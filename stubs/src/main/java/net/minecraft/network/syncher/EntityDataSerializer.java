// Stand-in for Minecraft's EntityDataSerializer (not the real one): a value type marker.
package net.minecraft.network.syncher;

public interface EntityDataSerializer<T> {
}
