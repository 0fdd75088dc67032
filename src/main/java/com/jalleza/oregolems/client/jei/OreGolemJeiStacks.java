/*
 * Resolves golem variant ids and block or item selectors into de-duplicated ItemStack lists for
 * JEI slots. Each builder collects through put into a LinkedHashMap keyed by item registry id, so
 * the first stack for an item wins and first-seen order is kept. Results are returned as
 * unmodifiable copies. A selector flagged as a tag expands to every entry of that registry tag;
 * any other selector looks up one id. Unknown ids or tags, and entries whose item is air, add
 * nothing.
 */
package com.jalleza.oregolems.client.jei;

import com.jalleza.oregolems.data.EntrySelector;
import com.jalleza.oregolems.registry.OreGolemsItems;

import java.util.LinkedHashMap;
import java.util.List;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

public final class OreGolemJeiStacks {
    private OreGolemJeiStacks() {
    }

    /**
     * Each variant is represented by its spawn egg, as a one-element list.
     */
    public static List<ItemStack> variantRepresentations(ResourceLocation variantId) {
        return List.of(OreGolemsItems.spawnEggStack(variantId));
    }

    public static List<ItemStack> variantOutputs(List<ResourceLocation> variantIds) {
        LinkedHashMap<String, ItemStack> merged = new LinkedHashMap<>();
        for (ResourceLocation variantId : variantIds) {
            for (ItemStack stack : variantRepresentations(variantId)) {
                put(merged, stack);
            }
        }
        return List.copyOf(merged.values());
    }

    public static List<ItemStack> blockStacks(List<EntrySelector> selectors) {
        LinkedHashMap<String, ItemStack> stacks = new LinkedHashMap<>();
        for (EntrySelector selector : selectors) {
            // Blocks with no item form turn into air and are filtered out. A missing tag adds
            // nothing.
            if (selector.tag()) {
                BuiltInRegistries.BLOCK.getTag(TagKey.create(Registries.BLOCK, selector.id()))
                        .ifPresent(holders -> holders.stream()
                                .map(Holder::value)
                                .map(Block::asItem)
                                .filter(item -> item != Items.AIR)
                                .map(ItemStack::new)
                                .forEach(stack -> put(stacks, stack)));
                // Skips the single-id lookup, so a tag id is never also treated as a block id.
                continue;
            }
            BuiltInRegistries.BLOCK.getOptional(selector.id())
                    .map(Block::asItem)
                    .filter(item -> item != Items.AIR)
                    .map(ItemStack::new)
                    .ifPresent(stack -> put(stacks, stack));
        }
        return List.copyOf(stacks.values());
    }

    public static List<ItemStack> itemStacks(List<EntrySelector> selectors) {
        LinkedHashMap<String, ItemStack> stacks = new LinkedHashMap<>();
        for (EntrySelector selector : selectors) {
            if (selector.tag()) {
                BuiltInRegistries.ITEM.getTag(TagKey.create(Registries.ITEM, selector.id()))
                        .ifPresent(holders -> holders.stream()
                                .map(Holder::value)
                                .filter(item -> item != Items.AIR)
                                .map(ItemStack::new)
                                .forEach(stack -> put(stacks, stack)));
                continue;
            }
            BuiltInRegistries.ITEM.getOptional(selector.id())
                    .filter(item -> item != Items.AIR)
                    .map(ItemStack::new)
                    .ifPresent(stack -> put(stacks, stack));
        }
        return List.copyOf(stacks.values());
    }

    /**
     * Candidates for the head slot at the top of the summoning layout.
     */
    public static List<ItemStack> pumpkinHeads() {
        return List.of(
                new ItemStack(Blocks.CARVED_PUMPKIN),
                new ItemStack(Blocks.JACK_O_LANTERN)
        );
    }

    /**
     * Combines the two lists, keeping the first occurrence of each item. For example,
     * merge([stone, dirt], [dirt, sand]) gives [stone, dirt, sand].
     */
    public static List<ItemStack> merge(List<ItemStack> first, List<ItemStack> second) {
        LinkedHashMap<String, ItemStack> stacks = new LinkedHashMap<>();
        first.forEach(stack -> put(stacks, stack));
        second.forEach(stack -> put(stacks, stack));
        return List.copyOf(stacks.values());
    }

    private static void put(LinkedHashMap<String, ItemStack> stacks, ItemStack stack) {
        // The key is the item id alone, so two stacks of the same item that differ in any other
        // way collapse into the first.
        ResourceLocation key = BuiltInRegistries.ITEM.getKey(stack.getItem());
        stacks.putIfAbsent(key.toString(), stack);
    }
}
