/*
 * Holds the one server that every test shares, plus helpers to get a level and place entities in
 * it. Test classes reach the server through SERVER or level(). golem() builds on add() to place an
 * ore golem and then set its variant.
 */
package com.jalleza.oregolems;

import com.jalleza.oregolems.registry.OreGolemsEntityTypes;
import com.jalleza.oregolems.util.ResourceLocations;
import com.jalleza.oregolems.world.entity.OreGolemEntity;

import java.net.URISyntaxException;
import java.nio.file.Path;
import java.util.List;

import net.minecraft.client.main.Main;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

// Boots the game once through the launcher, with the test data pack, for every test class.
final class TestGame {
    static final MinecraftServer SERVER = boot();

    private TestGame() {
    }

    private static MinecraftServer boot() {
        try {
            // Resolves the classpath resource /testpack to a file path and passes it to Main.boot.
            return Main.boot(List.of(Path.of(TestGame.class.getResource("/testpack").toURI())));
        } catch (URISyntaxException exception) {
            // A malformed resource URI is rethrown unchecked, because a static initialiser cannot
            // throw a checked exception.
            throw new IllegalStateException(exception);
        }
    }

    static ServerLevel level() {
        return SERVER.createLevel(Level.OVERWORLD);
    }

    static <T extends Entity> T add(ServerLevel level, T entity, double x, double y, double z) {
        entity.m_7678_(x, y, z, 0.0F, 0.0F);
        level.m_7967_(entity);
        return entity;
    }

    static OreGolemEntity golem(ServerLevel level, String variant) {
        OreGolemEntity golem = add(level, OreGolemsEntityTypes.ORE_GOLEM.get().m_20615_(level), 0.5D, 64.0D, 0.5D);
        golem.setVariantId(ResourceLocations.id(variant), true);
        return golem;
    }
}
