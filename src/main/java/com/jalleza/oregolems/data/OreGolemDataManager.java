/*
 * Loads ore golem definitions, material extensions and breeding recipes from data packs into one
 * immutable State and publishes it on each reload. It sends that State to players on datapack sync
 * and answers lookups for summoning, natural spawning, repair and breeding. The reload listener's
 * m_5944_ builds a complete State through load, and m_5787_ then swaps it into the volatile data
 * field in one assignment. Until the first load, data is empty and getOrDefault returns FALLBACK.
 */
package com.jalleza.oregolems.data;

import com.google.gson.JsonParser;
import com.jalleza.oregolems.OreGolemsMod;
import com.jalleza.oregolems.network.OreGolemsNetworking;
import com.jalleza.oregolems.network.SyncOreGolemDefinitionsPayload;
import com.jalleza.oregolems.network.SyncOreGolemDefinitionsPayload.SyncedBreedingRecipe;
import com.jalleza.oregolems.network.SyncOreGolemDefinitionsPayload.SyncedDefinition;
import com.jalleza.oregolems.util.ResourceLocations;
import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.JsonOps;

import java.io.IOException;
import java.io.Reader;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.TreeMap;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.server.packs.resources.SimplePreparableReloadListener;
import net.minecraft.util.RandomSource;
import net.minecraft.util.profiling.ProfilerFiller;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.event.AddReloadListenerEvent;
import net.minecraftforge.event.OnDatapackSyncEvent;

import org.jetbrains.annotations.Nullable;

public final class OreGolemDataManager {
    public static final ResourceLocation IRON_VARIANT = ResourceLocations.id("oregolems", "iron");
    public static final ResourceLocation DEFAULT_VARIANT = ResourceLocations.id("oregolems", "gold");
    /**
     * Orders ids by their string form; load and read build TreeMaps with this comparator, so all()
     * and every search over it run in alphabetical id order.
     */
    private static final Comparator<ResourceLocation> BY_ID = Comparator.comparing(ResourceLocation::toString);
    // Vanilla iron golem stats, no traits and no blocks: used until data is loaded (a client never has any).
    private static final ResolvedOreGolemDefinition FALLBACK = new ResolvedOreGolemDefinition(IRON_VARIANT, ResourceLocations.minecraft("iron"),
            "Ore Golem", List.of(), List.of(), new OreGolemStats(100.0D, 15.0D, 0.25D, 0.0D, 1.0D), Set.of(), OreGolemEffectTuning.DEFAULT,
            Optional.empty(), new OreGolemVisual(OreGolemVisual.Template.METAL, ColorValue.WHITE, ColorValue.WHITE, ColorValue.WHITE, Optional.empty()),
            Optional.empty());

    /**
     * Replaced wholesale rather than changed, and volatile so that any thread reading it sees the
     * most recently published State.
     */
    private static volatile State data = new State(Map.of(), List.of());

    private OreGolemDataManager() {
    }

    public static void onAddReloadListener(AddReloadListenerEvent event) {
        // Queries keep the previous State until m_5787_ stores the fully built new one.
        event.addListener(new SimplePreparableReloadListener<State>() {
            @Override
            protected State m_5944_(ResourceManager manager, ProfilerFiller profiler) {
                return load(manager);
            }

            @Override
            protected void m_5787_(State loaded, ResourceManager manager, ProfilerFiller profiler) {
                data = loaded;
                OreGolemsMod.LOGGER.info("Loaded {} ore golem definitions and {} breeding recipes", loaded.all().size(), loaded.recipes().size());
            }
        });
    }

    public static void onDatapackSync(OnDatapackSyncEvent event) {
        // Reads data once so every player receives the same snapshot; a non-null getPlayer() means
        // one player is synced, otherwise each player in the list from m_11314_ gets the payload.
        State current = data;
        SyncOreGolemDefinitionsPayload payload = new SyncOreGolemDefinitionsPayload(current.all().stream().map(SyncedDefinition::from).toList(),
                current.recipes().stream().map(SyncedBreedingRecipe::from).toList());
        List<ServerPlayer> players = event.getPlayer() != null ? List.of(event.getPlayer()) : event.getPlayerList().m_11314_();
        players.forEach(player -> OreGolemsNetworking.sendToPlayer(player, payload));
    }

    public static List<ResolvedOreGolemDefinition> all() {
        return data.all();
    }

    public static Optional<ResolvedOreGolemDefinition> get(ResourceLocation id) {
        return Optional.ofNullable(data.byId().get(id));
    }

    public static ResolvedOreGolemDefinition getOrDefault(ResourceLocation id) {
        // Falls back from the requested id to DEFAULT_VARIANT and then to FALLBACK, so it never
        // returns null: an unknown id with gold loaded yields the gold definition.
        return get(id).or(() -> get(DEFAULT_VARIANT)).orElse(FALLBACK);
    }

    public static Optional<ResolvedOreGolemDefinition> findBySummonBlock(BlockState state) {
        // Definitions are searched in id order, so when two match the same block the one whose id
        // sorts first is returned.
        return all().stream().filter(definition -> definition.matchesSummonBlock(state)).findFirst();
    }

    public static boolean matchesBreedingItem(ResourceLocation variantId, ItemStack stack) {
        return get(variantId).map(definition -> definition.matchesBreedingItem(stack)).orElse(false);
    }

    public static boolean hasNaturalSpawn(ServerLevelAccessor level, BlockPos pos) {
        return !spawnCandidates(level, pos).isEmpty();
    }

    public static Optional<ResolvedOreGolemDefinition> pickNaturalSpawn(ServerLevelAccessor level, BlockPos pos, RandomSource random) {
        List<ResolvedOreGolemDefinition> candidates = spawnCandidates(level, pos);
        // Weighted pick: each candidate subtracts its weight from the roll until the roll drops
        // below zero. With weights 3 then 1, a roll of 2 ends at -1 on the first candidate, while
        // a roll of 3 reaches 0 and then -1 on the second. With no candidates the roll is 0, the
        // loop never runs and the result is empty.
        int roll = candidates.isEmpty() ? 0 : random.m_188503_(candidates.stream().mapToInt(ResolvedOreGolemDefinition::spawnWeight).sum());
        for (ResolvedOreGolemDefinition candidate : candidates) {
            roll -= candidate.spawnWeight();
            if (roll < 0) {
                return Optional.of(candidate);
            }
        }
        return Optional.empty();
    }

    public static boolean canBreed(ResourceLocation first, ResourceLocation second) {
        // Two golems of the same variant can always breed; different variants need a recipe naming
        // them in either order.
        return first.equals(second) || findRecipe(first, second).isPresent();
    }

    public static Optional<ResourceLocation> resolveBreedingTarget(ResourceLocation variantId, ItemStack stack) {
        // A stack that is the variant's own breeding item targets the variant itself before any
        // recipe is considered.
        if (matchesBreedingItem(variantId, stack)) {
            return Optional.of(variantId);
        }
        for (OreGolemBreedingRecipe recipe : data.recipes()) {
            // && binds tighter than ||, so a recipe is skipped when it has no offspring or when
            // the variant is neither of its parents.
            if (recipe.offspring().isEmpty() || !recipe.parent1().equals(variantId) && !recipe.parent2().equals(variantId)) {
                continue;
            }
            Optional<ResourceLocation> offspring = recipe.offspring().stream().filter(id -> matchesBreedingItem(id, stack)).findFirst();
            // An offspring's own breeding item selects that offspring; otherwise any of the
            // recipe's breeding items selects its first offspring. The first matching recipe in
            // list order decides.
            if (offspring.isPresent() || recipe.breedingItems().stream().anyMatch(selector -> selector.matchesItem(stack))) {
                return offspring.or(() -> Optional.of(recipe.offspring().get(0)));
            }
        }
        return Optional.empty();
    }

    public static Optional<ResourceLocation> resolveBreedingOffspring(ResourceLocation first, ResourceLocation second, @Nullable ResourceLocation firstTarget, @Nullable ResourceLocation secondTarget) {
        // Both golems must have chosen the same non-null target. It is valid if the parents share
        // a variant and the target is that variant, or if a recipe for the pair lists the target
        // among its offspring.
        boolean valid = firstTarget != null && firstTarget.equals(secondTarget) && (first.equals(second) && firstTarget.equals(first)
                || findRecipe(first, second).filter(recipe -> recipe.offspring().contains(firstTarget)).isPresent());
        return valid ? Optional.of(firstTarget) : Optional.empty();
    }

    private static Optional<OreGolemBreedingRecipe> findRecipe(ResourceLocation first, ResourceLocation second) {
        // Only the first recipe matching the pair in either order is used.
        return data.recipes().stream().filter(recipe -> recipe.parent1().equals(first) && recipe.parent2().equals(second)
                || recipe.parent1().equals(second) && recipe.parent2().equals(first)).findFirst();
    }

    private static List<ResolvedOreGolemDefinition> spawnCandidates(ServerLevelAccessor level, BlockPos pos) {
        // Zero or negative weights are dropped, so such variants can never be picked and never
        // count toward hasNaturalSpawn, and the total weight is positive whenever a candidate
        // exists.
        return all().stream().filter(definition -> definition.spawnWeight() > 0 && definition.matchesNaturalSpawn(level, pos)).toList();
    }

    private static State load(ResourceManager manager) {
        Map<ResourceLocation, ResolvedOreGolemDefinition> definitions = new TreeMap<>(BY_ID);
        read(manager, "ore_golems", OreGolemDefinition.CODEC).forEach((id, definition) -> definitions.put(id, ResolvedOreGolemDefinition.from(id, definition)));
        // Each extension, taken in id order, replaces every definition whose materialKey equals
        // its targetMaterial with definition.apply(extension), so several extensions on one
        // material apply one after another.
        read(manager, "ore_golem_extensions", OreGolemExtension.CODEC).values().forEach(extension -> definitions.replaceAll((id, definition) ->
                definition.materialKey().equals(extension.targetMaterial()) ? definition.apply(extension) : definition));
        List<OreGolemBreedingRecipe> recipes = List.copyOf(read(manager, "ore_golem_breeding", OreGolemBreedingRecipe.CODEC).values());
        Map<ResourceLocation, ProductiveBeesBreedingRecipe> beeRecipes = read(manager, ProductiveBeesBreedingImporter.DIRECTORY, ProductiveBeesBreedingRecipe.CODEC);
        // Definitions must be complete before this step because importRecipes receives them
        // together with the pack recipes and returns the recipe list that State stores.
        return new State(definitions, ProductiveBeesBreedingImporter.importRecipes(beeRecipes, definitions, recipes, OreGolemsMod.LOGGER));
    }

    // Each data/<ns>/<directory>/<path>.json as <ns>:<path>; a file that fails is logged and skipped.
    private static <T> Map<ResourceLocation, T> read(ResourceManager manager, String directory, Codec<T> codec) {
        Map<ResourceLocation, T> values = new TreeMap<>(BY_ID);
        manager.m_214159_(directory, file -> file.m_135815_().endsWith(".json")).forEach((file, resource) -> {
            String path = file.m_135815_();
            // The id drops the directory, its slash and the five-character ".json" suffix:
            // testpack's ore_golems/titanium.json becomes testpack:titanium, and
            // ore_golems/a/b.json becomes <ns>:a/b.
            ResourceLocation id = ResourceLocations.id(file.m_135827_(), path.substring(directory.length() + 1, path.length() - 5));
            try (Reader reader = resource.m_215508_()) {
                // Malformed JSON from JsonParser surfaces as a RuntimeException and lands in the
                // catch below, while codec errors arrive through result.error().
                DataResult<T> result = codec.parse(JsonOps.INSTANCE, JsonParser.parseReader(reader));
                result.error().ifPresent(error -> OreGolemsMod.LOGGER.error("Skipping {} {}: {}", directory, id, error.message()));
                result.result().ifPresent(value -> values.put(id, value));
            } catch (IOException | RuntimeException exception) {
                OreGolemsMod.LOGGER.error("Skipping {} {}: {}", directory, id, exception.getMessage());
            }
        });
        return values;
    }

    private record State(Map<ResourceLocation, ResolvedOreGolemDefinition> byId, List<ResolvedOreGolemDefinition> all, List<OreGolemBreedingRecipe> recipes) {
        /**
         * Derives all from the map's values in the map's iteration order, which is id order for
         * the TreeMap from load, and stores all and recipes as unmodifiable copies.
         */
        private State(Map<ResourceLocation, ResolvedOreGolemDefinition> definitions, List<OreGolemBreedingRecipe> recipes) {
            this(definitions, List.copyOf(definitions.values()), List.copyOf(recipes));
        }
    }
}
