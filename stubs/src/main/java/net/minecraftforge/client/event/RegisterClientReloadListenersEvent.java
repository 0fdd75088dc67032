// Stand-in for Forge's RegisterClientReloadListenersEvent (not the real one).
package net.minecraftforge.client.event;

import net.minecraft.client.Minecraft;
import net.minecraft.server.packs.resources.PreparableReloadListener;
import net.minecraftforge.eventbus.api.Event;

public class RegisterClientReloadListenersEvent extends Event {
    public void registerReloadListener(PreparableReloadListener reloadListener) {
        Minecraft.getInstance().addReloadListener(reloadListener);
    }
}
