/*
 * Registers one spawn egg item per built-in ore golem variant plus one configurable egg, and maps
 * each variant id to its egg. Names and colours are read from classpath JSON during class
 * initialization. When a file is missing or unreadable, a name built from the variant path and
 * default colours are used instead. Callers can look up an egg, get a stack that falls back to the
 * configurable egg, or fill the creative tab in list order.
 */
package com.jalleza.oregolems.registry;

import com.jalleza.oregolems.OreGolemsMod;
import com.jalleza.oregolems.data.ColorValue;
import com.jalleza.oregolems.util.ResourceLocations;
import com.jalleza.oregolems.world.item.OreGolemSpawnEggItem;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public final class OreGolemsItems {
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "oregolems");
    private static final Gson GSON = new Gson();
    /**
     * The configurable egg has no fixed variant; spawnEggStack uses it for any variant id not in
     * SPAWN_EGGS.
     */
    private static final RegistryObject<OreGolemSpawnEggItem> CONFIGURABLE_SPAWN_EGG = ITEMS.register(
        "ore_golem_spawn_egg",
        () -> new OreGolemSpawnEggItem("Ore Golem", ColorValue.WHITE.rgb(), 0xC8C8C8)
    );
    /**
     * This order sets both registration order and creative tab order, since SPAWN_EGGS keeps
     * insertion order. Each entry needs non-empty parts between underscores, because
     * humanizeVariant reads the first character of every part.
     */
    private static final List<String> BUILT_IN_VARIANTS = List.of(
        "allthemodium",
        "aluminum",
        "amethyst",
        "blazing_crystal",
        "brass",
        "bronze",
        "coal",
        "copper",
        "desonium",
        "diamond",
        "electrum",
        "emerald",
        "energized_steel",
        "fluorite",
        "gold",
        "glowstone",
        "iridium",
        "iron",
        "lapis",
        "lead",
        "lumium",
        "nazore",
        "netherite",
        "nickel",
        "niotic_crystal",
        "nitro_crystal",
        "obsidian",
        "osmium",
        "platinum",
        "redstone",
        "refined_glowstone",
        "refined_obsidian",
        "silver",
        "spirited_crystal",
        "steel",
        "tin",
        "unobtainium",
        "uraninite",
        "uranium",
        "vibranium",
        "zinc"
    );
    /**
     * Must stay below BUILT_IN_VARIANTS and GSON: static initializers run top to bottom, and
     * registerSpawnEggs reads both, so moving this line up would see them as null.
     */
    private static final Map<ResourceLocation, RegistryObject<OreGolemSpawnEggItem>> SPAWN_EGGS = registerSpawnEggs();

    private OreGolemsItems() {
    }

    public static Optional<RegistryObject<OreGolemSpawnEggItem>> spawnEgg(ResourceLocation variantId) {
        return Optional.ofNullable(SPAWN_EGGS.get(variantId));
    }

    public static RegistryObject<OreGolemSpawnEggItem> configurableSpawnEgg() {
        return CONFIGURABLE_SPAWN_EGG;
    }

    /**
     * A built-in variant yields the m_7968_ stack of its own egg item; any other id yields a stack
     * from createConfiguredStack on the configurable egg.
     */
    public static ItemStack spawnEggStack(ResourceLocation variantId) {
        return spawnEgg(variantId)
            .map(registryObject -> registryObject.get().m_7968_())
            .orElseGet(() -> CONFIGURABLE_SPAWN_EGG.get().createConfiguredStack(variantId));
    }

    public static Collection<RegistryObject<OreGolemSpawnEggItem>> spawnEggs() {
        return SPAWN_EGGS.values();
    }

    public static void addCreativeTabContents(BuildCreativeModeTabContentsEvent event) {
        // Only the tab with key CreativeModeTabs.f_256731_ receives eggs, and only the built-in
        // ones; the configurable egg is not added here.
        if (event.getTabKey() != CreativeModeTabs.f_256731_) {
            return;
        }

        SPAWN_EGGS.values().forEach(registryObject -> event.m_246342_(registryObject.get().m_7968_()));
    }

    private static Map<ResourceLocation, RegistryObject<OreGolemSpawnEggItem>> registerSpawnEggs() {
        Map<ResourceLocation, RegistryObject<OreGolemSpawnEggItem>> items = new LinkedHashMap<>();

        for (String variantPath : BUILT_IN_VARIANTS) {
            ResourceLocation variantId = ResourceLocations.id("oregolems", variantPath);
            // The JSON is read now and captured by the supplier below, so the registration step
            // itself does no file access.
            BuiltInEggData data = loadBuiltInEggData(variantPath);
            String itemPath = variantPath + "_golem_spawn_egg";
            RegistryObject<OreGolemSpawnEggItem> item = ITEMS.register(
                itemPath,
                () -> new OreGolemSpawnEggItem(
                    variantId,
                    data.displayName(),
                    data.primaryColor(),
                    data.secondaryColor()
                )
            );
            items.put(variantId, item);
        }

        return Collections.unmodifiableMap(items);
    }

    private static BuiltInEggData loadBuiltInEggData(String variantPath) {
        String resourcePath = "data/oregolems/ore_golems/" + variantPath + ".json";

        try (InputStream inputStream = OreGolemsItems.class.getClassLoader().getResourceAsStream(resourcePath)) {
            if (inputStream == null) {
                return fallbackEggData(variantPath);
            }

            try (Reader reader = new InputStreamReader(inputStream, StandardCharsets.UTF_8)) {
                // For an empty file Gson returns null, and the root.has call below then throws
                // into the catch, which gives full fallback data.
                JsonObject root = GSON.fromJson(reader, JsonObject.class);
                String displayName = root.has("display_name")
                    ? root.get("display_name").getAsString()
                    : fallbackEggData(variantPath).displayName();
                JsonObject visual = root.has("visual") ? root.getAsJsonObject("visual") : null;
                if (visual == null) {
                    return new BuiltInEggData(displayName, ColorValue.WHITE.rgb(), 0xC8C8C8);
                }

                int primaryColor = parseColor(visual, "primary_color", ColorValue.WHITE.rgb());
                // Unlike the no-visual case, a missing secondary colour copies the primary, so a
                // file with only primary_color gets two equal colours.
                int secondaryColor = parseColor(visual, "secondary_color", primaryColor);
                return new BuiltInEggData(displayName, primaryColor, secondaryColor);
            }
        } catch (Exception exception) {
            OreGolemsMod.LOGGER.warn("Failed to load built-in ore golem egg metadata for {}", variantPath, exception);
            return fallbackEggData(variantPath);
        }
    }

    private static int parseColor(JsonObject root, String key, int fallback) {
        // A missing key, or a value that ColorValue.parse yields no result for, returns the
        // fallback; a JSON object value throws from getAsString into the caller's catch.
        if (!root.has(key)) {
            return fallback;
        }

        return ColorValue.parse(root.get(key).getAsString())
            .result()
            .map(ColorValue::rgb)
            .orElse(fallback);
    }

    private static BuiltInEggData fallbackEggData(String variantPath) {
        return new BuiltInEggData(humanizeVariant(variantPath) + " Golem", ColorValue.WHITE.rgb(), 0xC8C8C8);
    }

    private static String humanizeVariant(String variantPath) {
        // For example, "refined_glowstone" splits into refined and glowstone; each gets an
        // upper-case first letter, and they are joined with a space into "Refined Glowstone".
        String[] parts = variantPath.split("_");
        StringBuilder builder = new StringBuilder();
        for (String part : parts) {
            if (builder.length() > 0) {
                builder.append(' ');
            }
            builder.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
        }
        return builder.toString();
    }

    private record BuiltInEggData(String displayName, int primaryColor, int secondaryColor) {
    }
}
