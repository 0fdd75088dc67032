/*
 * Checks the State that OreGolemDataManager built from the mod's data plus a test pack, and checks
 * that the client received the same definitions and recipes.
 */
package com.jalleza.oregolems;

import static com.jalleza.oregolems.util.ResourceLocations.id;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.jalleza.oregolems.client.OreGolemClientDefinitions;
import com.jalleza.oregolems.data.OreGolemDataManager;
import com.jalleza.oregolems.data.OreGolemTraitType;
import com.jalleza.oregolems.data.ResolvedOreGolemDefinition;
import com.jalleza.oregolems.network.SyncOreGolemDefinitionsPayload.SyncedBreedingRecipe;
import com.jalleza.oregolems.network.SyncOreGolemDefinitionsPayload.SyncedDefinition;

import java.util.List;
import java.util.Optional;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.ItemStack;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class DataLoadingTest {
    @BeforeAll
    static void boot() {
        assertNotNull(TestGame.SERVER);
    }

    @Test
    void packVariantAndExtensionLoadWhileABrokenFileIsSkipped() {
        // 42 definitions load with testpack:titanium among them, while testpack:broken is absent,
        // matching a file that read logs and skips.
        assertEquals(42, OreGolemDataManager.all().size());
        assertEquals("Titanium Golem", OreGolemDataManager.get(id("testpack:titanium")).orElseThrow().displayName());
        assertTrue(OreGolemDataManager.get(id("testpack:broken")).isEmpty());
        ResolvedOreGolemDefinition gold = OreGolemDataManager.get(OreGolemDataManager.DEFAULT_VARIANT).orElseThrow();
        // The gold checks cover the extension step: gold must have both traits and accept an
        // emerald as a repair item.
        assertTrue(gold.hasTrait(OreGolemTraitType.GUARDIAN_AURA) && gold.hasTrait(OreGolemTraitType.RUSHING_HIT));
        assertTrue(gold.matchesRepairItem(new ItemStack(BuiltInRegistries.ITEM.get(id("minecraft:emerald")))));
    }

    @Test
    void packAndProductiveBeesRecipesMergeBehindTheModsOwn() {
        // Gold fed an emerald must resolve to testpack:titanium in the recipe scan, not to gold
        // itself.
        assertEquals(Optional.of(id("testpack:titanium")),
                OreGolemDataManager.resolveBreedingTarget(id("oregolems:gold"), new ItemStack(BuiltInRegistries.ITEM.get(id("minecraft:emerald")))));
        // Gold and diamond are passed in the reverse of the synced recipe's parent order, which
        // relies on findRecipe matching either order; coal and iron accept steel as a shared
        // target but not redstone.
        assertEquals(Optional.of(id("oregolems:emerald")),
                OreGolemDataManager.resolveBreedingOffspring(id("oregolems:gold"), id("oregolems:diamond"), id("oregolems:emerald"), id("oregolems:emerald")));
        assertTrue(OreGolemDataManager.resolveBreedingOffspring(id("oregolems:coal"), id("oregolems:iron"), id("oregolems:redstone"), id("oregolems:redstone")).isEmpty());
        assertEquals(Optional.of(id("oregolems:steel")),
                OreGolemDataManager.resolveBreedingOffspring(id("oregolems:coal"), id("oregolems:iron"), id("oregolems:steel"), id("oregolems:steel")));
    }

    @Test
    void joiningPlayerReceivesTheServersDefinitionsAndRecipes() {
        // The client copy must equal the server's definitions converted by SyncedDefinition.from,
        // in the same order, and must hold 7 breeding recipes.
        assertEquals(OreGolemDataManager.all().stream().map(SyncedDefinition::from).toList(), OreGolemClientDefinitions.all());
        List<SyncedBreedingRecipe> recipes = OreGolemClientDefinitions.breedingRecipes();
        assertEquals(7, recipes.size());
        assertTrue(recipes.contains(new SyncedBreedingRecipe(id("oregolems:diamond"), id("oregolems:gold"), List.of(id("oregolems:emerald")), List.of())));
    }
}
