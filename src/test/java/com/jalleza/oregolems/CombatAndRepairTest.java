/*
 * Server-side tests of variant combat traits and repair; each test spawns golems and villagers
 * through TestGame and checks health, effects or motion.
 */
package com.jalleza.oregolems;

import static com.jalleza.oregolems.util.ResourceLocations.id;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.jalleza.oregolems.world.entity.OreGolemEntity;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

import org.junit.jupiter.api.Test;

class CombatAndRepairTest {
    private static Villager villager(ServerLevel level) {
        // Every villager from this helper is placed at x 1.5, y 64, z 0.5.
        return TestGame.add(level, EntityType.VILLAGER.m_20615_(level), 1.5D, 64.0D, 0.5D);
    }

    @Test
    void aHitAppliesTheVariantsEffects() {
        ServerLevel level = TestGame.level();
        Villager target = villager(level);
        // An amethyst golem's m_7327_ on the villager must succeed, leave effect f_19620_ on it
        // and bring its health below 20; an osmium hit must give its target a nonzero x velocity.
        assertTrue(TestGame.golem(level, "oregolems:amethyst").m_7327_(target));
        assertNotNull(target.getEffect(MobEffects.f_19620_));
        assertTrue(target.m_21223_() < 20.0F);
        Villager pushed = villager(level);
        TestGame.golem(level, "oregolems:osmium").m_7327_(pushed);
        assertTrue(pushed.getDeltaMovement().x() != 0.0D);
    }

    @Test
    void retaliationHurtsAndSlowsTheAttacker() {
        ServerLevel level = TestGame.level();
        Villager attacker = villager(level);
        TestGame.golem(level, "oregolems:steel").m_6469_(attacker.m_269291_().m_269333_(attacker), 5.0F);
        // The attacker starts at 20 health and ends at 17, so steel hands back 3 of the 5 damage
        // it took; the same attacker then hits bronze and must gain f_19597_.
        assertEquals(17.0F, attacker.m_21223_());
        TestGame.golem(level, "oregolems:bronze").m_6469_(attacker.m_269291_().m_269333_(attacker), 5.0F);
        assertNotNull(attacker.getEffect(MobEffects.f_19597_));
    }

    @Test
    void guardianAuraRegeneratesANearbyVillager() {
        ServerLevel level = TestGame.level();
        Villager villager = villager(level);
        // The emerald golem is only spawned; after 80 level ticks the nearby villager must carry
        // f_19605_.
        TestGame.golem(level, "oregolems:emerald");
        for (int tick = 0; tick < 80; tick++) {
            level.tick();
        }
        assertNotNull(villager.getEffect(MobEffects.f_19605_));
    }

    @Test
    void repairItemHealsAndIsUsedUpButNotAtFullHealth() {
        ServerLevel level = TestGame.level();
        OreGolemEntity golem = TestGame.golem(level, "oregolems:gold");
        Player player = new Player(level);
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(BuiltInRegistries.ITEM.get(id("minecraft:gold_ingot")), 2));
        // From 20 health, one ingot raises the golem to 45 (a gain of 25) and uses one of the two
        // ingots; at full health the interaction passes and the remaining ingot stays.
        golem.m_21153_(20.0F);
        assertEquals(InteractionResult.CONSUME, player.interactOn(golem, InteractionHand.MAIN_HAND));
        assertEquals(45.0F, golem.m_21223_());
        assertEquals(1, player.getItemInHand(InteractionHand.MAIN_HAND).getCount());
        golem.m_21153_(golem.m_21233_());
        assertEquals(InteractionResult.PASS, player.interactOn(golem, InteractionHand.MAIN_HAND));
        assertEquals(1, player.getItemInHand(InteractionHand.MAIN_HAND).getCount());
    }
}
