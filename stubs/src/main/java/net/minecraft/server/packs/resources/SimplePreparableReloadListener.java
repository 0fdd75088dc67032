// Stand-in for Minecraft's SimplePreparableReloadListener (not the real one): prepare, then apply, on one thread.
package net.minecraft.server.packs.resources;

import net.minecraft.util.profiling.ProfilerFiller;

public abstract class SimplePreparableReloadListener<T> implements PreparableReloadListener {
    @Override
    public final void reload(ResourceManager manager) {
        // Both steps run at once here; Minecraft prepares on a worker thread and applies later.
        m_5787_(m_5944_(manager, ProfilerFiller.INACTIVE), manager, ProfilerFiller.INACTIVE);
    }

    protected abstract T m_5944_(ResourceManager manager, ProfilerFiller profiler);

    protected abstract void m_5787_(T prepared, ResourceManager manager, ProfilerFiller profiler);
}
