// Stand-in for Minecraft's BuiltInRegistries (not the real one); the biome registry is built in here for simplicity.
package net.minecraft.core.registries;

import java.util.stream.Stream;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Block;

public final class BuiltInRegistries {
    /**
     * Nothing is registered in these, not even air, unlike the vanilla registries filled at
     * bootstrap.
     */
    public static final Registry<Block> f_256975_ = new Registry<>(Registries.f_256747_);
    public static final Registry<Item> f_257033_ = new Registry<>(Registries.f_256913_);
    public static final Registry<Block> BLOCK = f_256975_;
    public static final Registry<Item> ITEM = f_257033_;
    public static final Registry<EntityType<?>> ENTITY_TYPE = new Registry<>(Registries.ENTITY_TYPE);
    public static final Registry<Biome> BIOME = new Registry<>(Registries.f_256952_);

    static {
        Stream.of("plains", "forest", "desert", "taiga", "nether_wastes", "the_end")
                .forEach(name -> BIOME.register(new ResourceLocation(name), new Biome()));
    }

    private BuiltInRegistries() {
    }
}
