// Stand-in for Minecraft's GameTestHelper (not the real one): a test's level, its origin, scheduled tasks and assertions.
package net.minecraft.gametest.framework;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

public class GameTestHelper {
    private final ServerLevel level;
    private final BlockPos origin;
    private final List<Task> tasks = new ArrayList<>();
    private long tick;
    private boolean succeeded;

    public GameTestHelper(ServerLevel level, BlockPos origin) {
        this.level = level;
        this.origin = origin;
    }

    public ServerLevel getLevel() {
        return level;
    }

    /**
     * A plain offset from the origin; the real helper also applies the test structure's rotation.
     */
    public BlockPos absolutePos(BlockPos relative) {
        return origin.offset(relative);
    }

    public void setBlock(BlockPos relative, Block block) {
        level.setBlockAndUpdate(absolutePos(relative), block.m_49966_());
    }

    public void setBlock(int x, int y, int z, Block block) {
        setBlock(new BlockPos(x, y, z), block);
    }

    public BlockState getBlockState(BlockPos relative) {
        return level.m_8055_(absolutePos(relative));
    }

    public <E extends Entity> E spawn(EntityType<E> type, BlockPos relative) {
        E entity = type.m_20615_(level);
        BlockPos pos = absolutePos(relative);
        entity.m_7678_(pos.m_123341_() + 0.5D, pos.m_123342_(), pos.m_123343_() + 0.5D, 0.0F, 0.0F);
        if (entity instanceof Mob mob) {
            mob.m_21530_();
        }
        level.m_7967_(entity);
        return entity;
    }

    public <E extends Mob> E spawnWithNoFreeWill(EntityType<E> type, BlockPos relative) {
        // Leaves the mob's AI running; the real helper removes its free will so it stays put.
        return spawn(type, relative);
    }

    public <E extends Entity> List<E> getEntities(EntityType<E> type, BlockPos relative, double radius) {
        BlockPos pos = absolutePos(relative);
        double x = pos.m_123341_() + 0.5D;
        double y = pos.m_123342_() + 0.5D;
        double z = pos.m_123343_() + 0.5D;
        @SuppressWarnings("unchecked")
        List<E> found = (List<E>) level.m_6443_(Entity.class, new AABB(pos).m_82400_(radius), entity -> entity.getType() == type
                && Math.pow(entity.m_20185_() - x, 2) + Math.pow(entity.m_20186_() - y, 2) + Math.pow(entity.m_20189_() - z, 2) <= radius * radius);
        return found;
    }

    public Player makeMockPlayer(GameType gameType) {
        Player player = new ServerPlayer(level);
        player.m_150110_().f_35937_ = gameType == GameType.CREATIVE;
        return player;
    }

    public void runAfterDelay(long delay, Runnable task) {
        tasks.add(new Task(tick + delay, task));
    }

    public void succeed() {
        succeeded = true;
    }

    public boolean hasSucceeded() {
        return succeeded;
    }

    public void tick() {
        tick++;
        List<Task> due = tasks.stream().filter(task -> task.tick() <= tick).toList();
        tasks.removeAll(due);
        due.forEach(task -> task.runnable().run());
    }

    public void assertTrue(boolean condition, String message) {
        if (!condition) {
            throw new GameTestAssertException(message);
        }
    }

    public void assertFalse(boolean condition, String message) {
        assertTrue(!condition, message);
    }

    public <N> void assertValueEqual(N actual, N expected, String name) {
        assertTrue(Objects.equals(actual, expected), "Expected " + name + " to be " + expected + ", but was " + actual);
    }

    private record Task(long tick, Runnable runnable) {
    }
}
