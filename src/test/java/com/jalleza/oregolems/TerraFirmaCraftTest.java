/*
 * Checks that an ore golem still joins a level when the mod id "tfc" is marked loaded and an
 * EntityJoinLevelEvent listener cancels iron golems there. A plain iron golem is still refused.
 */
package com.jalleza.oregolems;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.jalleza.oregolems.registry.OreGolemsEntityTypes;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.fml.ModList;

import org.junit.jupiter.api.Test;

class TerraFirmaCraftTest {
    @Test
    void oreGolemsStillJoinWhereTerraFirmaCraftCancelsIronGolems() {
        ServerLevel level = TestGame.level();
        ModList.get().markLoaded("tfc");
        MinecraftForge.EVENT_BUS.addListener((EntityJoinLevelEvent event) -> {
            // The listener stays on the static event bus after this test, so it cancels only on
            // this test's level and leaves other levels alone.
            if (event.getLevel() == level && event.getEntity() instanceof IronGolem) {
                event.setCanceled(true);
            }
        });
        assertTrue(level.m_7967_(OreGolemsEntityTypes.ORE_GOLEM.get().m_20615_(level)));
        assertFalse(level.m_7967_(EntityType.IRON_GOLEM.m_20615_(level)));
    }
}
