package com.jalleza.oregolems.compat;

import com.jalleza.oregolems.world.entity.OreGolemEntity;

import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.fml.ModList;

public final class TerraFirmaCraftCompat {
    private TerraFirmaCraftCompat() {
    }

    // TerraFirmaCraft cancels every joining IronGolem unless its config allows them; ore golems must still join.
    public static void onEntityJoinLevel(EntityJoinLevelEvent event) {
        // This handler only reverses an earlier cancel, so it must run after the handler that
        // cancels. Other entities keep the result they already have.
        if (event.isCanceled() && event.getEntity() instanceof OreGolemEntity && ModList.get().isLoaded("tfc")) {
            event.setCanceled(false);
        }
    }
}
