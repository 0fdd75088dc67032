/*
 * Runs every game test in OreGolemGameTests on the test server and expects 12 results with an
 * empty list of failures. Each failure is listed by name and error, so a failing run shows which
 * test broke.
 */
package com.jalleza.oregolems;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.jalleza.oregolems.gametest.OreGolemGameTests;

import java.util.List;

import net.minecraft.gametest.framework.GameTestRunner;

import org.junit.jupiter.api.Test;

class GameTestsTest {
    @Test
    void everyGameTestPasses() {
        List<GameTestRunner.Result> results = GameTestRunner.runAll(TestGame.SERVER, OreGolemGameTests.class);
        assertEquals(12, results.size());
        assertEquals(List.of(), results.stream().filter(result -> !result.passed()).map(result -> result.name() + ": " + result.error()).toList());
    }
}
