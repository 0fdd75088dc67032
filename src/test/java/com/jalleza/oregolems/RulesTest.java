/*
 * Tests ore golem rules on a game that TestGame boots with the test data pack. It covers strict
 * "#RRGGBB" colour parsing and its error text, OreGolemDataManager's breeding lookups, a gold ore
 * golem cross-breeding with a plain iron golem fed emeralds, and a save and load round trip
 * through NBT. All but the parsing test depend on TestGame's one booted server.
 */
package com.jalleza.oregolems;

import static com.jalleza.oregolems.util.ResourceLocations.id;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.jalleza.oregolems.data.ColorValue;
import com.jalleza.oregolems.data.OreGolemDataManager;
import com.jalleza.oregolems.registry.OreGolemsEntityTypes;
import com.jalleza.oregolems.world.entity.OreGolemEntity;

import java.util.List;
import java.util.Optional;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;

import org.junit.jupiter.api.Test;

class RulesTest {
    @Test
    void colourParsingAcceptsOnlyHashRrggbb() {
        // Hex digits are case-insensitive: "#1a2B3C" gives 0x1A2B3C.
        assertEquals(Optional.of(new ColorValue(0x1A2B3C)), ColorValue.parse("#1a2B3C").result());
        // Rejects a missing hash, five digits, seven digits, a non-hex digit and the empty string.
        for (String bad : List.of("1A2B3C", "#12345", "#1234567", "#GG0000", "")) {
            // Each error message must quote the input, e.g. "'#GG0000'". Passing bad as the
            // assertion message names the failing case.
            assertTrue(ColorValue.parse(bad).error().orElseThrow().message().contains("'" + bad + "'"), bad);
        }
    }

    @Test
    void breedingTargetsAndOffspringFollowTheRecipes() {
        // Touching SERVER runs TestGame's static initialiser, so the game and the test pack are
        // booted before these lookups run.
        assertTrue(TestGame.SERVER != null);
        assertEquals(Optional.empty(), OreGolemDataManager.resolveBreedingTarget(id("testpack:unknown"), new ItemStack(Blocks.GOLD_BLOCK)));
        assertEquals(Optional.empty(), OreGolemDataManager.resolveBreedingTarget(id("oregolems:gold"), new ItemStack(Blocks.STONE)));
        assertEquals(Optional.of(id("oregolems:steel")), OreGolemDataManager.resolveBreedingOffspring(id("oregolems:coal"), id("oregolems:iron"), id("oregolems:steel"), id("oregolems:steel")));
        // The next three calls give no offspring: a null last argument, iron in both later
        // arguments for gold with gold, and netherite then diamond for diamond with netherite.
        assertEquals(Optional.empty(), OreGolemDataManager.resolveBreedingOffspring(id("oregolems:gold"), id("oregolems:gold"), id("oregolems:gold"), null));
        assertEquals(Optional.empty(), OreGolemDataManager.resolveBreedingOffspring(id("oregolems:gold"), id("oregolems:gold"), id("oregolems:iron"), id("oregolems:iron")));
        assertEquals(Optional.empty(), OreGolemDataManager.resolveBreedingOffspring(id("oregolems:diamond"), id("oregolems:netherite"), id("oregolems:netherite"), id("oregolems:diamond")));
        // canBreed accepts netherite with diamond, even though the lookup above gave no offspring
        // for diamond and netherite.
        assertTrue(OreGolemDataManager.canBreed(id("oregolems:netherite"), id("oregolems:diamond")));
        assertTrue(!OreGolemDataManager.canBreed(id("oregolems:gold"), id("oregolems:netherite")));
    }

    @Test
    void aPlainIronGolemFedARecipesExtraItemCrossBreeds() {
        ServerLevel level = TestGame.level();
        OreGolemEntity gold = TestGame.golem(level, "oregolems:gold");
        IronGolem plainIron = TestGame.add(level, EntityType.IRON_GOLEM.m_20615_(level), 2.5D, 64.0D, 0.5D);
        Player player = new Player(level);
        // Two emeralds let the same hand feed both golems in turn.
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(BuiltInRegistries.ITEM.get(id("minecraft:emerald")), 2));
        assertEquals(InteractionResult.CONSUME, player.interactOn(gold, InteractionHand.MAIN_HAND));
        assertEquals(InteractionResult.CONSUME, player.interactOn(plainIron, InteractionHand.MAIN_HAND));
        assertEquals(List.of(id("testpack:titanium")), level.getEntitiesOfClass(OreGolemEntity.class, gold.m_20191_().m_82400_(8.0D), OreGolemEntity::m_6162_)
                .stream().map(OreGolemEntity::getVariantId).toList());
    }

    @Test
    void savedGolemLoadsBackTheSame() {
        ServerLevel level = TestGame.level();
        OreGolemEntity golem = TestGame.golem(level, "oregolems:netherite");
        golem.m_6863_(true);
        golem.m_28887_(true);
        golem.m_21153_(33.0F);
        // saveWithoutId leaves out the entity type id, so the copy is created from ORE_GOLEM
        // before load is called.
        CompoundTag saved = golem.saveWithoutId(new CompoundTag());
        OreGolemEntity loaded = OreGolemsEntityTypes.ORE_GOLEM.get().m_20615_(level);
        loaded.load(saved);
        assertEquals(List.of(id("oregolems:netherite"), true, true, 33.0F),
                List.of(loaded.getVariantId(), loaded.m_6162_(), loaded.m_28876_(), loaded.m_21223_()));
        // Saving the loaded golem must give an equal tag, so a load followed by a save drops, adds
        // or alters no key.
        assertEquals(saved, loaded.saveWithoutId(new CompoundTag()));
    }
}
