/*
 * Checks spawn egg stacks on the booted game: variant names and trait tooltips, names built from
 * ids with underscores, and the number of distinct variants in the spawn egg tab.
 */
package com.jalleza.oregolems;

import static com.jalleza.oregolems.util.ResourceLocations.id;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import com.jalleza.oregolems.registry.OreGolemsItems;
import com.jalleza.oregolems.world.item.OreGolemSpawnEggItem;

import java.util.List;

import net.minecraft.client.main.Main;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.TooltipFlag;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class SpawnEggTest {
    @BeforeAll
    static void boot() {
        assertNotNull(TestGame.SERVER);
    }

    @Test
    void eggsCarryTheirVariantsNameAndTraitsAndFillTheSpawnEggTab() {
        assertEquals(List.of("Amethyst Golem Spawn Egg", "Effects:", "Hits make targets levitate"),
                OreGolemsItems.spawnEggStack(id("oregolems:amethyst")).getTooltipLines(null, TooltipFlag.NORMAL).stream().map(Component::getString).toList());
        // A variant with no effect lines shows no "Effects:" header either, only its name.
        assertEquals(List.of("Titanium Golem Spawn Egg"),
                OreGolemsItems.spawnEggStack(id("testpack:titanium")).getTooltipLines(null, TooltipFlag.NORMAL).stream().map(Component::getString).toList());
        // The id path "_old__ruby" must read "Old Ruby", with no stray spaces from the leading or
        // doubled underscores.
        assertEquals("Old Ruby Golem Spawn Egg", OreGolemsItems.spawnEggStack(id("testpack:_old__ruby")).getHoverName().getString());
        // Counts distinct variant ids, so duplicate eggs for one variant count only once.
        assertEquals(41, Main.spawnEggTab().stream()
                .map(stack -> ((OreGolemSpawnEggItem) stack.getItem()).variantId(stack).orElseThrow()).distinct().count());
    }
}
