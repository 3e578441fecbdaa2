/*
 * Checks the client side: each god's portal state gets that god's veil colour at full alpha from
 * the block colour provider, a render pass in Zeus's temple finds the tinted veil, and a relic's
 * block entity renders a beam only while active, along with the dust particles around the veil.
 */
package com.ralnorex.pantheon.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ralnorex.pantheon.GameRun;
import com.ralnorex.pantheon.block.PantheonBlocks;
import com.ralnorex.pantheon.block.PortalBlock;
import com.ralnorex.pantheon.god.Pantheon;

import org.junit.jupiter.api.Test;

import net.fabricmc.fabric.api.client.rendering.v1.ColorProviderRegistry;

class BlockFrameTest {
    @Test
    void eachVeilIsTintedWithItsGodsVeilColour() {
        try (GameRun run = new GameRun()) {
            for (Pantheon god : Pantheon.values()) {
                // OR-ing 0xFF000000 sets full alpha on the veil colour; the tint is looked up with
                // a null second argument, so no world is given.
                assertEquals(0xFF000000 | god.veilColor(), ColorProviderRegistry.blockTint(
                        PantheonBlocks.PORTAL.method_9564().method_11657(PortalBlock.GOD, god.floor()), null), god.name());
            }
            String out = run.run("/pantheon tp zeus", "render");
            assertTrue(out.contains("render block pantheon:portal[god=11] tint #FFE8E8FF at 19 position(s)"), out);
        }
    }

    @Test
    void aFrameShowsTheVeilParticlesAndTheRelicBeaconBeam() {
        try (GameRun run = new GameRun()) {
            String out = run.run("give pantheon:relic_zeus", "give pantheon:zeus_thunderbolt", "hand 1", "useon 3 63 3", "render");
            assertTrue(out.contains("render block entity pantheon:relic_zeus[active=false] at 3 64 3: no beam"), out);
            // Arming the relic from slot 2 switches the same block entity from no beam to a
            // full-height beam.
            out = run.run("hand 2", "useon 3 64 3", "render");
            assertTrue(out.contains("[active=true] at 3 64 3: beam [y+0..y+2048 colour #00E8E8FF, segment height 385]"), out);

            run.run("/pantheon tp zeus", "effects");
            out = run.run("render", "effects");
            assertTrue(out.contains("particle minecraft:dust{color=#E8E8FF, scale=1.1}"), out);
        }
    }
}
