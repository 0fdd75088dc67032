/*
 * Client-side tests against the running test game: generated golem textures, spawn egg tints,
 * which render layers appear, and whether a resource reload discards the generated textures.
 */
package com.jalleza.oregolems;

import static com.jalleza.oregolems.util.ResourceLocations.id;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.jalleza.oregolems.client.OreGolemClientDefinitions;
import com.jalleza.oregolems.client.OreGolemTextureCache;
import com.jalleza.oregolems.registry.OreGolemsItems;
import com.jalleza.oregolems.world.entity.OreGolemEntity;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.FastColor;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ClientTest {
    @BeforeAll
    static void boot() {
        // Reading TestGame.SERVER initialises TestGame before any test here and fails the class if
        // the field is null.
        assertNotNull(TestGame.SERVER);
    }

    private static int texturePixel(String variant) {
        // Looks up the variant in the client's synced definitions, has OreGolemTextureCache
        // produce its texture, and reads the pixel at (10, 10) through m_84985_.
        ResourceLocation texture = OreGolemTextureCache.getTexture(OreGolemClientDefinitions.get(id(variant)).orElseThrow());
        return Minecraft.m_91087_().m_91097_().getTexture(texture).getPixels().m_84985_(10, 10);
    }

    private static MultiBufferSource.Recorder render(OreGolemEntity golem) {
        MultiBufferSource.Recorder buffer = new MultiBufferSource.Recorder();
        Minecraft.m_91087_().getEntityRenderDispatcher().render(golem, 0.0F, new PoseStack(), buffer, 15);
        return buffer;
    }

    @Test
    void generatedTextureTakesTheBlockSpriteOrElseThePalette() {
        int gold = texturePixel("oregolems:gold");
        // The gold pixel must have m_266313_ above 100 with m_266446_ and m_266247_ at zero; the
        // diamond pixel must have m_266247_ more than 40 above m_266313_.
        assertTrue(FastColor.ABGR32.m_266313_(gold) > 100 && FastColor.ABGR32.m_266446_(gold) == 0 && FastColor.ABGR32.m_266247_(gold) == 0);
        int diamond = texturePixel("oregolems:diamond");
        assertTrue(FastColor.ABGR32.m_266247_(diamond) > FastColor.ABGR32.m_266313_(diamond) + 40);
    }

    @Test
    void eggColoursAreSampledFromTheBlockSprite() {
        // Tint index 0 and tint index 1 of the gold egg are each expected to give a different
        // exact colour.
        assertEquals(0xFFA40000, Minecraft.m_91087_().getItemColors().getColor(OreGolemsItems.spawnEggStack(id("oregolems:gold")), 0));
        assertEquals(0xFFEC0000, Minecraft.m_91087_().getItemColors().getColor(OreGolemsItems.spawnEggStack(id("oregolems:gold")), 1));
    }

    @Test
    void layersFollowHealthVisibilityAndTheOfferedFlower() {
        OreGolemEntity golem = TestGame.golem(TestGame.level(), "oregolems:iron");
        // A full-health golem draws no crack texture; at 30% health the medium one appears,
        // invisibility removes it, and an offered flower still adds a poppy to the block list
        // while the golem is invisible.
        assertEquals(List.of(), render(golem).ids("model"));
        golem.m_21153_(golem.m_21233_() * 0.3F);
        assertEquals(List.of(id("minecraft:textures/entity/iron_golem/iron_golem_crackiness_medium.png")), render(golem).ids("model"));
        golem.setInvisible(true);
        assertEquals(List.of(), render(golem).ids("model"));
        golem.offerFlower(true);
        assertEquals(List.of(id("minecraft:poppy")), render(golem).ids("block"));
    }

    @Test
    void resourceReloadClearsTheCaches() {
        ResourceLocation texture = OreGolemTextureCache.getTexture(OreGolemClientDefinitions.get(id("oregolems:iron")).orElseThrow());
        assertNotNull(Minecraft.m_91087_().m_91097_().getTexture(texture));
        Minecraft.m_91087_().reloadResourcePacks();
        // The test expects the texture manager to no longer know the generated texture once the
        // reload listener from OreGolemsClient has cleared the caches.
        assertNull(Minecraft.m_91087_().m_91097_().getTexture(texture));
    }
}
