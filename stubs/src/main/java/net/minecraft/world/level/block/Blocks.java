// Stand-in for Minecraft's Blocks (not the real one): the vanilla blocks the code and the data name, each with its item.
package net.minecraft.world.level.block;

import java.util.List;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;

public final class Blocks {
    public static final Block f_50016_ = register("air");
    public static final Block f_50143_ = register("carved_pumpkin");
    public static final Block f_50144_ = register("jack_o_lantern");
    public static final Block f_50112_ = register("poppy");
    public static final Block AIR = f_50016_;
    public static final Block CARVED_PUMPKIN = f_50143_;
    public static final Block JACK_O_LANTERN = f_50144_;
    public static final Block STONE = register("stone");
    public static final Block IRON_BLOCK = register("iron_block");
    public static final Block GOLD_BLOCK = register("gold_block");
    public static final Block DIAMOND_BLOCK = register("diamond_block");
    public static final Block NETHERITE_BLOCK = register("netherite_block");
    public static final Block COAL_BLOCK = register("coal_block");

    static {
        List.of("emerald_block", "lapis_block", "redstone_block", "copper_block", "amethyst_block", "obsidian", "glowstone")
                .forEach(Blocks::register);
    }

    private Blocks() {
    }

    /**
     * Registers the block and its BlockItem under one name; in Minecraft, block items are
     * registered by Items.
     */
    private static Block register(String name) {
        Block block = BuiltInRegistries.f_256975_.register(new ResourceLocation(name), new Block());
        BuiltInRegistries.f_257033_.register(new ResourceLocation(name), new BlockItem(block, new Item.Properties()));
        return block;
    }
}
