// Stand-in for Minecraft's ProfilerFiller (not the real one): profiling is not done.
package net.minecraft.util.profiling;

public interface ProfilerFiller {
    ProfilerFiller INACTIVE = new ProfilerFiller() {
    };
}
