// Stand-in for Minecraft's game-test runner (not the real one): each test on a fresh level, ticked until it succeeds, fails or times out.
package net.minecraft.gametest.framework;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;

public final class GameTestRunner {
    private GameTestRunner() {
    }

    public static List<Result> runAll(MinecraftServer server, Class<?> holder) {
        return Arrays.stream(holder.getDeclaredMethods())
                .filter(method -> method.isAnnotationPresent(GameTest.class))
                .sorted(Comparator.comparing(Method::getName))
                .map(method -> run(server, method))
                .toList();
    }

    private static Result run(MinecraftServer server, Method method) {
        ServerLevel level = server.createLevel(Level.OVERWORLD);
        // Every test starts from the same fixed origin on a new level, and no structure template
        // is placed; the annotation's template and batch are ignored.
        GameTestHelper helper = new GameTestHelper(level, new BlockPos(0, 64, 0));
        int timeout = method.getAnnotation(GameTest.class).timeoutTicks();
        try {
            method.setAccessible(true);
            method.invoke(null, helper);
            for (int tick = 0; tick < timeout && !helper.hasSucceeded(); tick++) {
                level.tick();
                helper.tick();
            }
        } catch (InvocationTargetException exception) {
            return new Result(method.getName(), String.valueOf(exception.getCause()));
        } catch (RuntimeException | AssertionError | IllegalAccessException exception) {
            return new Result(method.getName(), String.valueOf(exception));
        }
        return new Result(method.getName(), helper.hasSucceeded() ? null : "timed out after " + timeout + " ticks");
    }

    public record Result(String name, String error) {
        public boolean passed() {
            return error == null;
        }
    }
}
