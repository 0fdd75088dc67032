// Stand-in for Minecraft's Items (not the real one): the vanilla items the code and the data name.
package net.minecraft.world.item;

import java.util.List;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Blocks;

/**
 * Only AIR, the two pumpkin items and eleven registered materials exist, and the materials have no
 * constants here.
 */
public final class Items {
    public static final Item AIR = Item.BY_BLOCK.get(Blocks.f_50016_);
    public static final Item CARVED_PUMPKIN = Item.BY_BLOCK.get(Blocks.f_50143_);
    public static final Item JACK_O_LANTERN = Item.BY_BLOCK.get(Blocks.f_50144_);

    static {
        List.of("iron_ingot", "gold_ingot", "diamond", "emerald", "lapis_lazuli", "redstone", "coal", "copper_ingot",
                "netherite_ingot", "amethyst_shard", "glowstone_dust")
                .forEach(name -> BuiltInRegistries.f_257033_.register(new ResourceLocation(name), new Item(new Item.Properties())));
    }

    private Items() {
    }
}
