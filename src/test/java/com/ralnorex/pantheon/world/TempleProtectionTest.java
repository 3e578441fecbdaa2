/*
 * Tests block protection in temple dimensions: a survival player may break only blocks they placed
 * there, each such block only once, a creative player may break any block, and explosions leave
 * temple blocks in place. The same actions in the overworld are not restricted.
 */
package com.ralnorex.pantheon.world;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ralnorex.pantheon.GameRun;

import net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents;
import net.minecraft.class_2338;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

import org.junit.jupiter.api.Test;

class TempleProtectionTest {
    @Test
    void inATempleSurvivalBreaksOnlyWhatItPlacedWhileCreativeBreaksAll() {
        try (GameRun run = new GameRun()) {
            // In Zeus's temple the existing block at 3 64 20 cannot be broken, while the altar
            // placed on it, at 3 65 20, can be.
            String out = run.run("/pantheon tp zeus", "break 3 64 20", "give pantheon:altar", "hand 1", "useon 3 64 20", "break 3 65 20");
            assertTrue(out.contains("break minecraft:field_9978 at 3 64 20: cancelled"), out);
            assertTrue(out.contains("break pantheon:altar at 3 65 20: broken"), out);
            // In creative the original block breaks, and back in the overworld survival breaks
            // freely too.
            out = run.run("gamemode creative", "break 3 64 20", "gamemode survival", "tp 0.5 64 0.5 0 0 minecraft:overworld", "break 3 63 3");
            assertTrue(out.contains("at 3 64 20: broken") && out.contains("at 3 63 3: broken"), out);
        }
    }

    @Test
    void aRecordedBlockMayBeBrokenOnce() {
        try (GameRun run = new GameRun()) {
            run.run("/pantheon tp zeus", "give pantheon:altar", "hand 1", "useon 3 64 20");
            class_3222 player = run.game.server().method_3760().method_14571().get(0);
            // The player's current world, which after the teleport is the temple.
            class_3218 temple = (class_3218) player.method_73183();
            class_2338 pos = new class_2338(3, 65, 20);
            // The break check is called directly, so no block is actually removed between the two
            // calls.
            var before = PlayerBlockBreakEvents.BEFORE.invoker();
            assertTrue(before.beforeBlockBreak(temple, player, pos, temple.method_8320(pos), null));
            // The first check consumes the altar's placement record, so the second is refused.
            assertFalse(before.beforeBlockBreak(temple, player, pos, temple.method_8320(pos), null));
        }
    }

    @Test
    void anExplosionBreaksNoBlockInATempleButDoesElsewhere() {
        try (GameRun run = new GameRun()) {
            // Each explosion sits half a block above a block, which is read back afterwards.
            String out = run.run("/pantheon tp zeus", "explode 3 64.5 20", "block 3 64 20",
                    "tp 0.5 64 0.5 0 0 minecraft:overworld", "explode 3 63.5 3", "block 3 63 3");
            // The temple block is unchanged after the blast.
            assertTrue(out.contains("3 64 20 in pantheon:zeus: minecraft:field_9978"), out);
            // The overworld block has become a different block.
            assertTrue(out.contains("3 63 3 in minecraft:overworld: minecraft:field_10124"), out);
        }
    }
}
