// Stand-in for Minecraft's Level (not the real one): blocks by position (air by default), entities, one biome, a border.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.border.WorldBorder;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;

/**
 * Holds a sparse map of blocks, where any missing position reads as air, a flat entity list, one
 * biome and a border. Entities that are not alive are dropped at the end of each tick.
 */
public abstract class Level implements LevelAccessor {
    public static final ResourceKey<Level> OVERWORLD = ResourceKey.create(Registries.DIMENSION, new ResourceLocation("overworld"));
    public static final ResourceKey<Level> NETHER = ResourceKey.create(Registries.DIMENSION, new ResourceLocation("the_nether"));
    public final boolean f_46443_;
    public final RandomSource f_46441_ = RandomSource.create();
    private final ResourceKey<Level> dimension;
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final List<Entity> entities = new ArrayList<>();
    private final WorldBorder worldBorder = new WorldBorder();
    private Holder<Biome> biome;

    protected Level(ResourceKey<Level> dimension, boolean clientSide) {
        this.dimension = dimension;
        this.f_46443_ = clientSide;
        setBiome(new ResourceLocation(dimension == NETHER ? "nether_wastes" : "plains"));
    }

    @Override
    public BlockState m_8055_(BlockPos pos) {
        return blocks.getOrDefault(pos, Blocks.f_50016_.m_49966_());
    }

    public BlockState getBlockState(BlockPos pos) {
        return m_8055_(pos);
    }

    /**
     * Stores the state, or removes it for air, and always returns true. There is no height check
     * or neighbour update as in Minecraft.
     */
    public boolean setBlockAndUpdate(BlockPos pos, BlockState state) {
        if (state.isAir()) {
            blocks.remove(pos);
        } else {
            blocks.put(pos, state);
        }
        return true;
    }

    public boolean m_7471_(BlockPos pos, boolean moving) {
        return setBlockAndUpdate(pos, Blocks.f_50016_.m_49966_());
    }

    /**
     * Does nothing here, where Minecraft sends the event to nearby players.
     */
    public void m_46796_(int type, BlockPos pos, int data) {
    }

    public void m_7605_(Entity entity, byte event) {
    }

    public boolean m_7967_(Entity entity) {
        if (MinecraftForge.EVENT_BUS.post(new EntityJoinLevelEvent(entity, this))) {
            return false;
        }
        entities.add(entity);
        return true;
    }

    public <T extends Entity> List<T> m_6443_(Class<T> type, AABB area, Predicate<? super T> filter) {
        return entities.stream()
                .filter(entity -> !entity.isRemoved() && type.isInstance(entity))
                .map(type::cast)
                .filter(entity -> entity.m_20191_().intersects(area) && filter.test(entity))
                .toList();
    }

    public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB area, Predicate<? super T> filter) {
        return m_6443_(type, area, filter);
    }

    public void tick() {
        List.copyOf(entities).forEach(entity -> {
            if (entity.m_6084_()) {
                entity.tick();
            }
        });
        entities.removeIf(entity -> !entity.m_6084_());
    }

    public ResourceKey<Level> m_46472_() {
        return dimension;
    }

    public ResourceKey<Level> dimension() {
        return m_46472_();
    }

    /**
     * The same biome is returned for every position.
     */
    public Holder<Biome> m_204166_(BlockPos pos) {
        return biome;
    }

    public void setBiome(ResourceLocation biomeId) {
        biome = BuiltInRegistries.BIOME.wrapAsHolder(BuiltInRegistries.BIOME.get(biomeId));
    }

    public WorldBorder m_6857_() {
        return worldBorder;
    }

    public DifficultyInstance getCurrentDifficultyAt(BlockPos pos) {
        return new DifficultyInstance();
    }
}
