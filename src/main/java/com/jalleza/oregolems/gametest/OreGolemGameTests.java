/*
 * Forge game tests for the ore golem entity: summoning it from block patterns topped by a carved
 * pumpkin, spawning it from the two kinds of spawn egg, pick-block results, netherite
 * transformation, breeding, cross-breeding and baby growth. Each test first lays a stone floor
 * with prepareFloor, places blocks or entities relative to BASE, and then asserts through
 * GameTestHelper before calling succeed. The summon tests build the body with buildPattern and
 * pass a synthetic placement event straight to OreGolemSummoning.onEntityPlace through placeHead.
 * The breeding tests poll with succeedAfterRetries because the offspring only appears some ticks
 * after the parents are fed. The only shared state is the set of static constants.
 */
package com.jalleza.oregolems.gametest;

import com.jalleza.oregolems.data.OreGolemDataManager;
import com.jalleza.oregolems.registry.OreGolemsEntityTypes;
import com.jalleza.oregolems.registry.OreGolemsItems;
import com.jalleza.oregolems.util.ResourceLocations;
import com.jalleza.oregolems.world.OreGolemSummoning;
import com.jalleza.oregolems.world.entity.OreGolemEntity;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.gametest.framework.GameTest;
import net.minecraft.gametest.framework.GameTestHelper;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.common.util.BlockSnapshot;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.gametest.GameTestHolder;
import net.minecraftforge.gametest.PrefixGameTestTemplate;

/**
 * Tests are registered under the "oregolems" namespace. Because the template prefix is disabled,
 * every test uses the structure named "ore_golem_summon" as written, without a class-name prefix.
 */
@GameTestHolder("oregolems")
@PrefixGameTestTemplate(false)
public final class OreGolemGameTests {
    /**
     * Position relative to the test structure. It sits one block above the y=0 stone layer from
     * prepareFloor and at the centre of that 17 by 17 floor, so the neighbours one block west and
     * east used by the breeding tests are also on stone.
     */
    private static final BlockPos BASE = new BlockPos(8, 1, 8);
    private static final ResourceLocation COAL_VARIANT = ResourceLocations.id("oregolems", "coal");
    private static final ResourceLocation DIAMOND_VARIANT = ResourceLocations.id("oregolems", "diamond");
    /**
     * The iron id comes from the data manager itself, so the assertions compare against the exact
     * value the data code uses. The other ids are built here from a namespace and a path.
     */
    private static final ResourceLocation IRON_VARIANT = OreGolemDataManager.IRON_VARIANT;
    private static final ResourceLocation NETHERITE_VARIANT = ResourceLocations.id("oregolems", "netherite");
    private static final ResourceLocation STEEL_VARIANT = ResourceLocations.id("oregolems", "steel");
    /**
     * A variant in a namespace other than "oregolems". customPickBlockUsesConfiguredSpawnEgg
     * expects its pick result to be the configurable egg rather than a variant-specific one.
     */
    private static final ResourceLocation TESTPACK_TITANIUM_VARIANT = ResourceLocations.id("testpack", "titanium");

    /**
     * Only static test methods and helpers; not meant to be instantiated.
     */
    private OreGolemGameTests() {
    }

    @GameTest(template = "ore_golem_summon", timeoutTicks = 80)
    public static void summonsGoldGolemFromEastWestPattern(GameTestHelper helper) {
        // The east–west layout: lower body at BASE, upper body one block up with arms to the east
        // and west, and the head two blocks above BASE.
        prepareFloor(helper);
        buildPattern(helper, Blocks.GOLD_BLOCK, BASE, Direction.Axis.X);
        placeHead(helper, BASE.above().above());

        // The check waits two ticks after the head is placed and the event is handled, then looks
        // for the spawned entity and the removed blocks.
        helper.runAfterDelay(2, () -> {
            // A gold-block pattern is expected to yield the default variant, not a separately
            // named gold id.
            assertSummon(helper, OreGolemDataManager.DEFAULT_VARIANT, BASE, Direction.Axis.X);
            helper.succeed();
        });
    }

    @GameTest(template = "ore_golem_summon", timeoutTicks = 80)
    public static void summonsDiamondGolemFromNorthSouthPattern(GameTestHelper helper) {
        prepareFloor(helper);
        buildPattern(helper, Blocks.DIAMOND_BLOCK, BASE, Direction.Axis.Z);
        placeHead(helper, BASE.above().above());

        helper.runAfterDelay(2, () -> {
            assertSummon(helper, DIAMOND_VARIANT, BASE, Direction.Axis.Z);
            helper.succeed();
        });
    }

    @GameTest(template = "ore_golem_summon", timeoutTicks = 80)
    public static void diamondSpawnEggSpawnsDiamondVariant(GameTestHelper helper) {
        prepareFloor(helper);
        Player player = helper.makeMockPlayer(GameType.SURVIVAL);
        // orElseThrow fails the test at once if no spawn egg item is registered for the diamond
        // variant.
        ItemStack egg = OreGolemsItems.spawnEgg(DIAMOND_VARIANT).orElseThrow().get().getDefaultInstance();

        // The egg stack is passed to the spawn call, so the variant has to come from the item data
        // and not from anything set on the entity afterwards.
        OreGolemEntity golem = OreGolemsEntityTypes.ORE_GOLEM.get().spawn(
                helper.getLevel(),
                egg,
                player,
                helper.absolutePos(BASE),
                MobSpawnType.SPAWN_EGG,
                true,
                false);

        // assertTrue throws on failure, so the dereferences of golem below are reached only when
        // the spawn returned an entity.
        helper.assertTrue(golem != null, "Expected diamond spawn egg to spawn an ore golem");
        helper.assertValueEqual(golem.getVariantId(), DIAMOND_VARIANT, "ore golem variant");
        helper.assertTrue(golem.isPlayerCreated(), "Expected spawn egg golem to be player-created");
        helper.succeed();
    }

    @GameTest(template = "ore_golem_summon", timeoutTicks = 80)
    public static void configuredSpawnEggSpawnsDiamondVariant(GameTestHelper helper) {
        prepareFloor(helper);
        Player player = helper.makeMockPlayer(GameType.SURVIVAL);
        // Unlike the test above, this egg is a single configurable item whose stack carries the
        // variant id. The assertions that follow are the same, so both egg paths must produce a
        // diamond golem that is marked player-created.
        ItemStack egg = OreGolemsItems.configurableSpawnEgg().get().createConfiguredStack(DIAMOND_VARIANT);

        OreGolemEntity golem = OreGolemsEntityTypes.ORE_GOLEM.get().spawn(
                helper.getLevel(),
                egg,
                player,
                helper.absolutePos(BASE),
                MobSpawnType.SPAWN_EGG,
                true,
                false);

        helper.assertTrue(golem != null, "Expected configured spawn egg to spawn an ore golem");
        helper.assertValueEqual(golem.getVariantId(), DIAMOND_VARIANT, "ore golem variant");
        helper.assertTrue(golem.isPlayerCreated(), "Expected configured spawn egg golem to be player-created");
        helper.succeed();
    }

    @GameTest(template = "ore_golem_summon", timeoutTicks = 80)
    public static void netheriteBlockTransformsDiamondGolem(GameTestHelper helper) {
        prepareFloor(helper);
        OreGolemEntity golem = helper.spawn(OreGolemsEntityTypes.ORE_GOLEM.get(), BASE);
        // The golem starts as diamond and player-created, which is the state in which the
        // netherite block is expected to upgrade it.
        golem.setVariantId(DIAMOND_VARIANT, true);
        golem.setPlayerCreated(true);

        Player player = helper.makeMockPlayer(GameType.SURVIVAL);
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(Blocks.NETHERITE_BLOCK));

        // interactOn routes the click to the golem's own interaction handling, just as a real
        // right-click would.
        InteractionResult result = player.interactOn(golem, InteractionHand.MAIN_HAND);

        helper.assertTrue(result.consumesAction(), "Expected netherite block interaction to transform the golem");
        helper.assertValueEqual(golem.getVariantId(), NETHERITE_VARIANT, "ore golem variant");
        // A survival player holding a single block ends with an empty hand only if the interaction
        // consumed it.
        helper.assertTrue(player.getItemInHand(InteractionHand.MAIN_HAND).isEmpty(), "Expected the transformation block to be consumed");
        helper.succeed();
    }

    @GameTest(template = "ore_golem_summon", timeoutTicks = 80)
    public static void pickBlockUsesVariantSpecificSpawnEgg(GameTestHelper helper) {
        prepareFloor(helper);
        OreGolemEntity golem = helper.spawn(OreGolemsEntityTypes.ORE_GOLEM.get(), BASE);
        // A built-in variant with its own egg item, so the pick result must be that specific egg.
        golem.setVariantId(DIAMOND_VARIANT, true);

        ItemStack picked = golem.getPickResult();

        helper.assertTrue(
                picked.is(OreGolemsItems.spawnEgg(DIAMOND_VARIANT).orElseThrow().get()),
                "Expected pick block on a diamond ore golem to return the diamond golem spawn egg");
        helper.succeed();
    }

    @GameTest(template = "ore_golem_summon", timeoutTicks = 80)
    public static void customPickBlockUsesConfiguredSpawnEgg(GameTestHelper helper) {
        prepareFloor(helper);
        OreGolemEntity golem = helper.spawn(OreGolemsEntityTypes.ORE_GOLEM.get(), BASE);
        // The titanium variant has no dedicated egg, so the pick result is expected to be the
        // configurable egg, with the variant written into its EntityTag and checked by
        // readEggVariant.
        golem.setVariantId(TESTPACK_TITANIUM_VARIANT, true);

        ItemStack picked = golem.getPickResult();

        helper.assertTrue(
                picked.is(OreGolemsItems.configurableSpawnEgg().get()),
                "Expected pick block on a custom ore golem to return the configurable ore golem spawn egg");
        helper.assertValueEqual(readEggVariant(picked), TESTPACK_TITANIUM_VARIANT, "spawn egg variant tag");
        helper.succeed();
    }

    /**
     * Each breeding test runs in its own batch, so other tests' entities are not inside its
     * 10-block search box. The 240-tick timeout covers the 24 polls made five ticks apart, 120
     * ticks in all.
     */
    @GameTest(template = "ore_golem_summon", batch = "gold_breeding", timeoutTicks = 240)
    public static void goldGolemsBreedIntoBaby(GameTestHelper helper) {
        prepareFloor(helper);

        // Spawned without free will, one block west and east of BASE, so neither parent's goals
        // move it out of the area being checked.
        OreGolemEntity first = helper.spawnWithNoFreeWill(OreGolemsEntityTypes.ORE_GOLEM.get(), BASE.west());
        OreGolemEntity second = helper.spawnWithNoFreeWill(OreGolemsEntityTypes.ORE_GOLEM.get(), BASE.east());
        first.setVariantId(OreGolemDataManager.DEFAULT_VARIANT, true);
        second.setVariantId(OreGolemDataManager.DEFAULT_VARIANT, true);
        first.setPlayerCreated(true);
        second.setPlayerCreated(true);
        Player player = helper.makeMockPlayer(GameType.SURVIVAL);
        // Expected baby stats are half of one adult's values, read before breeding. For example, a
        // parent with 40 max health and 10 armor should give a baby with 20 and 5.
        double expectedBabyMaxHealth = first.getMaxHealth() * 0.5D;
        double expectedBabyArmor = first.getAttributeValue(Attributes.ARMOR) * 0.5D;

        // One stack of two gold blocks stays in the hand across both interactions, and each golem
        // takes one block.
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(Blocks.GOLD_BLOCK, 2));
        helper.assertTrue(player.interactOn(first, InteractionHand.MAIN_HAND).consumesAction(),
                "Expected first gold golem to accept its block for breeding");
        helper.assertTrue(player.interactOn(second, InteractionHand.MAIN_HAND).consumesAction(),
                "Expected second gold golem to accept breeding item");

        // Breeding is not immediate, so the assertions are retried every five ticks, up to 24
        // times.
        succeedAfterRetries(helper, 24, 5, () -> {
            AABB area = new AABB(helper.absolutePos(BASE)).inflate(10.0);
            List<OreGolemEntity> golems = helper.getLevel().getEntitiesOfClass(
                    OreGolemEntity.class,
                    area,
                    Entity::isAlive);

            long goldGolems = golems.stream()
                    .filter(golem -> golem.getVariantId().equals(OreGolemDataManager.DEFAULT_VARIANT))
                    .count();
            // The count is at least three: the two adult parents plus the new child.
            helper.assertTrue(goldGolems >= 3, "Expected at least three gold golems after breeding");

            // The first living baby with the gold variant is taken, and its stats are compared
            // with tolerance by closeEnough.
            OreGolemEntity child = golems.stream()
                    .filter(OreGolemEntity::isBaby)
                    .filter(golem -> golem.getVariantId().equals(OreGolemDataManager.DEFAULT_VARIANT))
                    .findFirst()
                    .orElse(null);
            helper.assertTrue(child != null, "Expected breeding to create a baby gold golem");
            helper.assertTrue(closeEnough(child.getMaxHealth(), expectedBabyMaxHealth),
                    "Expected baby gold golem to have half of its parents' health");
            helper.assertTrue(closeEnough(child.getAttributeValue(Attributes.ARMOR), expectedBabyArmor),
                    "Expected baby gold golem to have half of its parents' armor");
        });
    }

    @GameTest(template = "ore_golem_summon", batch = "diamond_netherite_breeding", timeoutTicks = 240)
    public static void diamondAndNetheriteCrossBreedIntoBabyNetherite(GameTestHelper helper) {
        prepareFloor(helper);

        OreGolemEntity diamond = helper.spawnWithNoFreeWill(OreGolemsEntityTypes.ORE_GOLEM.get(), BASE.west());
        OreGolemEntity netherite = helper.spawnWithNoFreeWill(OreGolemsEntityTypes.ORE_GOLEM.get(), BASE.east());
        diamond.setVariantId(DIAMOND_VARIANT, true);
        netherite.setVariantId(NETHERITE_VARIANT, true);
        diamond.setPlayerCreated(true);
        netherite.setPlayerCreated(true);
        // A cross-bred baby is expected to have half the average of its two parents: the sum times
        // 0.25. For example, parents with 100 and 140 max health give 240 × 0.25 = 60.
        double expectedBabyMaxHealth = (diamond.getMaxHealth() + netherite.getMaxHealth()) * 0.25D;
        double expectedBabyArmor = (diamond.getAttributeValue(Attributes.ARMOR)
                + netherite.getAttributeValue(Attributes.ARMOR)) * 0.25D;
        // Both parents are put into love through a save-data round trip instead of being fed. Each
        // records netherite as its target variant, which is the child variant that
        // resolveBreedingOffspring accepts for this pair.
        setLoveStateForTest(diamond, NETHERITE_VARIANT);
        setLoveStateForTest(netherite, NETHERITE_VARIANT);
        // One manual AI step per golem processes the injected love state right away, without
        // waiting for a server tick.
        diamond.aiStep();
        netherite.aiStep();

        succeedAfterRetries(helper, 24, 5, () -> {
            AABB area = new AABB(helper.absolutePos(BASE)).inflate(10.0);
            List<OreGolemEntity> golems = helper.getLevel().getEntitiesOfClass(
                    OreGolemEntity.class,
                    area,
                    Entity::isAlive);

            OreGolemEntity child = golems.stream()
                    .filter(OreGolemEntity::isBaby)
                    .filter(golem -> golem.getVariantId().equals(NETHERITE_VARIANT))
                    .findFirst()
                    .orElse(null);
            helper.assertTrue(child != null, "Expected diamond and netherite golems to cross-breed into a baby netherite golem");
            helper.assertTrue(closeEnough(child.getMaxHealth(), expectedBabyMaxHealth),
                    "Expected baby netherite golem to inherit half of its parents' health");
            helper.assertTrue(closeEnough(child.getAttributeValue(Attributes.ARMOR), expectedBabyArmor),
                    "Expected baby netherite golem to inherit half of its parents' armor");
        });
    }

    @GameTest(template = "ore_golem_summon", timeoutTicks = 120)
    public static void babyGoldGolemGrowsIntoAdultAfterTimer(GameTestHelper helper) {
        prepareFloor(helper);
        OreGolemEntity golem = helper.spawnWithNoFreeWill(OreGolemsEntityTypes.ORE_GOLEM.get(), BASE);
        golem.setVariantId(OreGolemDataManager.DEFAULT_VARIANT, true);
        golem.setBaby(true);
        // The adult value comes from the variant's data stats, not from the golem's current max
        // health, which is expected to be reduced while it is a baby.
        double expectedAdultMaxHealth = OreGolemDataManager.getOrDefault(OreGolemDataManager.DEFAULT_VARIANT).stats().maxHealth();

        // Writing the current save data, changing one key and reading it back sets the growth
        // timer without touching any other saved fields.
        CompoundTag tag = new CompoundTag();
        golem.addAdditionalSaveData(tag);
        // With one tick left on the timer, the next manual AI step is expected to turn the baby
        // into an adult.
        tag.putInt("BabyAgeTicks", 1);
        golem.readAdditionalSaveData(tag);

        helper.assertTrue(golem.isBaby(), "Expected golem to start as a baby");
        helper.runAfterDelay(1, () -> {
            // aiStep is called directly, so the growth check does not depend on whether a golem
            // without free will gets its timer advanced by normal ticking.
            golem.aiStep();
            helper.assertFalse(golem.isBaby(), "Expected baby golem to grow into an adult when its timer expires");
            helper.assertTrue(closeEnough(golem.getMaxHealth(), expectedAdultMaxHealth),
                    "Expected grown gold golem to return to adult max health");
            helper.succeed();
        });
    }

    @GameTest(template = "ore_golem_summon", timeoutTicks = 40)
    public static void crossBreedingTargetsUseChildBlocks(GameTestHelper helper) {
        prepareFloor(helper);

        // resolveBreedingTarget maps a variant and a held item to a target variant. A parent's own
        // block is expected to map to that parent's variant, while a netherite block held on a
        // diamond golem maps to netherite.
        ResourceLocation ironTarget = OreGolemDataManager.resolveBreedingTarget(IRON_VARIANT, new ItemStack(Blocks.IRON_BLOCK)).orElse(null);
        ResourceLocation coalTarget = OreGolemDataManager.resolveBreedingTarget(COAL_VARIANT, new ItemStack(Blocks.COAL_BLOCK)).orElse(null);
        ResourceLocation diamondTarget = OreGolemDataManager.resolveBreedingTarget(DIAMOND_VARIANT, new ItemStack(Blocks.DIAMOND_BLOCK)).orElse(null);
        ResourceLocation netheriteTarget = OreGolemDataManager.resolveBreedingTarget(DIAMOND_VARIANT, new ItemStack(Blocks.NETHERITE_BLOCK)).orElse(null);

        helper.assertValueEqual(ironTarget, IRON_VARIANT, "iron parent breeding target");
        helper.assertValueEqual(coalTarget, COAL_VARIANT, "coal parent breeding target");
        helper.assertValueEqual(diamondTarget, DIAMOND_VARIANT, "diamond parent breeding target");
        helper.assertValueEqual(netheriteTarget, NETHERITE_VARIANT, "netherite child breeding target");
        // For a cross pair such as iron and coal, resolveBreedingOffspring must return empty when
        // both targets are one parent's own variant. So feeding either parent's block cannot breed
        // the pair.
        helper.assertTrue(
                OreGolemDataManager.resolveBreedingOffspring(IRON_VARIANT, COAL_VARIANT, ironTarget, ironTarget).isEmpty(),
                "Expected steel cross breeding to reject the iron parent block");
        helper.assertTrue(
                OreGolemDataManager.resolveBreedingOffspring(IRON_VARIANT, COAL_VARIANT, coalTarget, coalTarget).isEmpty(),
                "Expected steel cross breeding to reject the coal parent block");
        helper.assertTrue(
                OreGolemDataManager.resolveBreedingOffspring(DIAMOND_VARIANT, NETHERITE_VARIANT, diamondTarget, diamondTarget).isEmpty(),
                "Expected diamond and netherite cross breeding to reject the diamond parent block");
        // The offspring must be present and equal to the child variant only when both targets name
        // that child. Here the netherite target came from the block lookup above.
        helper.assertTrue(
                OreGolemDataManager.resolveBreedingOffspring(DIAMOND_VARIANT, NETHERITE_VARIANT, netheriteTarget, netheriteTarget).filter(NETHERITE_VARIANT::equals).isPresent(),
                "Expected diamond and netherite cross breeding to accept the child netherite block");
        // Steel is passed in directly as the target, because no block lookup for steel is done in
        // this test.
        helper.assertTrue(
                OreGolemDataManager.resolveBreedingOffspring(IRON_VARIANT, COAL_VARIANT, STEEL_VARIANT, STEEL_VARIANT).filter(STEEL_VARIANT::equals).isPresent(),
                "Expected iron and coal cross breeding to accept the child steel block");
        helper.succeed();
    }

    @GameTest(template = "ore_golem_summon", batch = "vanilla_iron_breeding", timeoutTicks = 240)
    public static void vanillaIronGolemBreedsAsIronVariant(GameTestHelper helper) {
        prepareFloor(helper);

        // A vanilla iron golem is fed an iron block and is expected to be replaced by an ore golem
        // of the iron variant, which then breeds with the ore iron mate.
        IronGolem vanillaIron = helper.spawnWithNoFreeWill(EntityType.IRON_GOLEM, BASE.west());
        vanillaIron.setPlayerCreated(true);
        OreGolemEntity ironMate = helper.spawnWithNoFreeWill(OreGolemsEntityTypes.ORE_GOLEM.get(), BASE.east());
        ironMate.setVariantId(IRON_VARIANT, true);
        ironMate.setPlayerCreated(true);
        Player player = helper.makeMockPlayer(GameType.SURVIVAL);

        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(Blocks.IRON_BLOCK));
        helper.assertTrue(player.interactOn(vanillaIron, InteractionHand.MAIN_HAND).consumesAction(),
                "Expected vanilla iron golem to accept iron blocks via the ore-iron bridge");

        // The hand is refilled because the previous interaction is expected to have consumed the
        // single iron block.
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(Blocks.IRON_BLOCK));
        helper.assertTrue(player.interactOn(ironMate, InteractionHand.MAIN_HAND).consumesAction(),
                "Expected ore iron golem to accept iron blocks for same-variant breeding");

        succeedAfterRetries(helper, 24, 5, () -> {
            AABB area = new AABB(helper.absolutePos(BASE)).inflate(10.0);
            List<OreGolemEntity> oreGolems = helper.getLevel().getEntitiesOfClass(
                    OreGolemEntity.class,
                    area,
                    Entity::isAlive);

            helper.assertTrue(
                    oreGolems.stream().anyMatch(golem -> golem.getVariantId().equals(IRON_VARIANT)),
                    "Expected the vanilla iron golem to convert into the ore iron variant");
            helper.assertTrue(
                    oreGolems.stream()
                            .filter(OreGolemEntity::isBaby)
                            .anyMatch(golem -> golem.getVariantId().equals(IRON_VARIANT)),
                    "Expected iron blocks to still create a baby iron golem");

            // The instanceof check leaves out ore golems, which this query would otherwise also
            // return as IronGolem instances. Only a remaining vanilla golem makes the list
            // non-empty.
            List<IronGolem> vanillaIrons = helper.getLevel().getEntitiesOfClass(
                    IronGolem.class,
                    area,
                    iron -> iron.isAlive() && !(iron instanceof OreGolemEntity));
            helper.assertTrue(vanillaIrons.isEmpty(),
                    "Expected the original vanilla iron golem to be replaced by an ore golem entity");
        });
    }

    /**
     * Fills a 17 by 17 layer of stone at relative y=0, from x and z 0 through 16 inclusive, so the
     * golems and summon patterns stand on solid ground.
     */
    private static void prepareFloor(GameTestHelper helper) {
        for (int x = 0; x <= 16; x++) {
            for (int z = 0; z <= 16; z++) {
                helper.setBlock(x, 0, z, Blocks.STONE);
            }
        }
    }

    /**
     * Builds the T-shaped body: two stacked blocks, with arms on either side of the upper block
     * along the given axis. The head is placed separately by placeHead.
     */
    private static void buildPattern(GameTestHelper helper, Block block, BlockPos lowerBody, Direction.Axis axis) {
        BlockPos upperBody = lowerBody.above();
        helper.setBlock(lowerBody, block);
        helper.setBlock(upperBody, block);

        if (axis == Direction.Axis.X) {
            helper.setBlock(upperBody.east(), block);
            helper.setBlock(upperBody.west(), block);
        } else {
            helper.setBlock(upperBody.north(), block);
            helper.setBlock(upperBody.south(), block);
        }
    }

    /**
     * Places the pumpkin and then calls the summoning handler directly with a placement event, so
     * the test does not depend on an entity placing the block through the event bus. The event has
     * no placing entity, and the block below the head is given as the block placed against.
     */
    private static void placeHead(GameTestHelper helper, BlockPos headPos) {
        BlockPos absoluteHead = helper.absolutePos(headPos);
        helper.setBlock(headPos, Blocks.CARVED_PUMPKIN);
        // The snapshot and block-state lookups need world coordinates, so they use the absolute
        // position. helper.setBlock takes the relative one.
        BlockSnapshot snapshot = BlockSnapshot.create(helper.getLevel().dimension(), helper.getLevel(), absoluteHead);
        BlockEvent.EntityPlaceEvent event = new BlockEvent.EntityPlaceEvent(
                snapshot,
                helper.getLevel().getBlockState(absoluteHead.below()),
                null);
        OreGolemSummoning.onEntityPlace(event);
    }

    /**
     * Uses the first ore golem within four blocks of the lower body. It checks the variant and the
     * player-created flag, then requires all six pattern positions, head included, to have turned
     * to air.
     */
    private static void assertSummon(GameTestHelper helper, ResourceLocation expectedVariant, BlockPos lowerBody, Direction.Axis axis) {
        List<OreGolemEntity> golems = helper.getEntities(OreGolemsEntityTypes.ORE_GOLEM.get(), lowerBody, 4.0);
        helper.assertFalse(golems.isEmpty(), "Expected an ore golem near the summon structure");
        OreGolemEntity golem = golems.get(0);
        helper.assertValueEqual(golem.getVariantId(), expectedVariant, "ore golem variant");
        helper.assertTrue(golem.isPlayerCreated(), "Expected summoned ore golem to be flagged as player-created");

        assertConsumed(helper, lowerBody);
        assertConsumed(helper, lowerBody.above());
        assertConsumed(helper, lowerBody.above().above());
        if (axis == Direction.Axis.X) {
            assertConsumed(helper, lowerBody.above().east());
            assertConsumed(helper, lowerBody.above().west());
        } else {
            assertConsumed(helper, lowerBody.above().north());
            assertConsumed(helper, lowerBody.above().south());
        }
    }

    private static void assertConsumed(GameTestHelper helper, BlockPos pos) {
        helper.assertTrue(helper.getBlockState(pos).isAir(), "Expected summon structure to be consumed at " + pos);
    }

    /**
     * Replaces only the love timer (600 ticks) and the target variant in the golem's saved data,
     * keeping every other saved field. The target is written as its namespace:path string.
     */
    private static void setLoveStateForTest(OreGolemEntity golem, ResourceLocation targetVariant) {
        CompoundTag tag = new CompoundTag();
        golem.addAdditionalSaveData(tag);
        tag.putInt("InLoveTicks", 600);
        tag.putString("LoveTargetVariant", targetVariant.toString());
        golem.readAdditionalSaveData(tag);
    }

    /**
     * Runs the assertion delayTicks later. If it throws, the call schedules itself again with one
     * fewer attempt. On the last attempt the failure is rethrown and fails the test. With 24 and
     * 5, the checks happen at 5, 10, … 120 ticks, and the first pass calls succeed.
     */
    private static void succeedAfterRetries(GameTestHelper helper, int attemptsRemaining, int delayTicks, Runnable assertion) {
        helper.runAfterDelay(delayTicks, () -> {
            try {
                assertion.run();
                helper.succeed();
            } catch (AssertionError | RuntimeException exception) {
                if (attemptsRemaining <= 1) {
                    throw exception;
                }

                succeedAfterRetries(helper, attemptsRemaining - 1, delayTicks, assertion);
            }
        });
    }

    /**
     * Compares with an absolute tolerance of 0.001. For example, 20.0004 against 20 passes, while
     * 20.01 fails.
     */
    private static boolean closeEnough(double actual, double expected) {
        return Math.abs(actual - expected) < 1.0E-3D;
    }

    /**
     * Reads the variant id from the stack's EntityTag compound. A missing tag or a missing
     * OreGolemVariant key throws AssertionError, which fails the test with a message instead of
     * returning a default id.
     */
    private static ResourceLocation readEggVariant(ItemStack stack) {
        var entityTag = stack.getTagElement("EntityTag");
        if (entityTag == null) {
            throw new AssertionError("Expected spawn egg to carry entity data");
        }

        if (!entityTag.contains("OreGolemVariant")) {
            throw new AssertionError("Expected spawn egg entity data to contain OreGolemVariant");
        }

        return ResourceLocations.id(entityTag.getString("OreGolemVariant"));
    }
}
