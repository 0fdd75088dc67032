// Stand-in for Minecraft's GameTestAssertException (not the real one).
package net.minecraft.gametest.framework;

public class GameTestAssertException extends RuntimeException {
    public GameTestAssertException(String message) {
        super(message);
    }
}
