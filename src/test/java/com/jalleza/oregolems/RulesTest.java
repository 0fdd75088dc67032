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

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;

import org.junit.jupiter.api.Test;

class RulesTest {
    @Test
    void colourParsingAcceptsOnlyHashRrggbb() {
        assertEquals(Optional.of(new ColorValue(0x1A2B3C)), ColorValue.parse("#1a2B3C").result());
        for (String bad : List.of("1A2B3C", "#12345", "#1234567", "#GG0000", "")) {
            assertTrue(ColorValue.parse(bad).error().orElseThrow().message().contains("'" + bad + "'"), bad);
        }
    }

    @Test
    void breedingTargetsAndOffspringFollowTheRecipes() {
        assertTrue(TestGame.SERVER != null);
        assertEquals(Optional.empty(), OreGolemDataManager.resolveBreedingTarget(id("testpack:unknown"), new ItemStack(Blocks.GOLD_BLOCK)));
        assertEquals(Optional.empty(), OreGolemDataManager.resolveBreedingTarget(id("oregolems:gold"), new ItemStack(Blocks.STONE)));
        assertEquals(Optional.of(id("oregolems:steel")), OreGolemDataManager.resolveBreedingOffspring(id("oregolems:coal"), id("oregolems:iron"), id("oregolems:steel"), id("oregolems:steel")));
        assertEquals(Optional.empty(), OreGolemDataManager.resolveBreedingOffspring(id("oregolems:gold"), id("oregolems:gold"), id("oregolems:gold"), null));
        assertEquals(Optional.empty(), OreGolemDataManager.resolveBreedingOffspring(id("oregolems:gold"), id("oregolems:gold"), id("oregolems:iron"), id("oregolems:iron")));
        assertEquals(Optional.empty(), OreGolemDataManager.resolveBreedingOffspring(id("oregolems:diamond"), id("oregolems:netherite"), id("oregolems:netherite"), id("oregolems:diamond")));
        assertTrue(OreGolemDataManager.canBreed(id("oregolems:netherite"), id("oregolems:diamond")));
        assertTrue(!OreGolemDataManager.canBreed(id("oregolems:gold"), id("oregolems:netherite")));
    }

    @Test
    void savedGolemLoadsBackTheSame() {
        ServerLevel level = TestGame.level();
        OreGolemEntity golem = TestGame.golem(level, "oregolems:netherite");
        golem.m_6863_(true);
        golem.m_28887_(true);
        golem.m_21153_(33.0F);
        CompoundTag saved = golem.saveWithoutId(new CompoundTag());
        OreGolemEntity loaded = OreGolemsEntityTypes.ORE_GOLEM.get().m_20615_(level);
        loaded.load(saved);
        assertEquals(List.of(id("oregolems:netherite"), true, true, 33.0F),
                List.of(loaded.getVariantId(), loaded.m_6162_(), loaded.m_28876_(), loaded.m_21223_()));
        assertEquals(saved, loaded.saveWithoutId(new CompoundTag()));
    }
}
