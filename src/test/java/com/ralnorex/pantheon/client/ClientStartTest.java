/*
 * Checks the client start-up and entity drawing through one GameRun each. The first test reads the
 * render registries directly, then summons every god and a lunar arrow, draws a frame and checks
 * the frame's text output. It counts the texture paths in that output and confirms that each one
 * resolves to a resource under assets/pantheon. The second test builds a Zeus model from Artemis's
 * layer and expects it to fail.
 */
package com.ralnorex.pantheon.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ralnorex.pantheon.GameRun;
import com.ralnorex.pantheon.block.PantheonBlocks;
import com.ralnorex.pantheon.client.render.ArtemisModel;
import com.ralnorex.pantheon.client.render.ZeusModel;
import com.ralnorex.pantheon.entity.PantheonEntities;
import com.ralnorex.pantheon.god.Pantheon;

import java.util.NoSuchElementException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.jupiter.api.Test;

import net.fabricmc.fabric.api.client.rendering.v1.BlockRenderLayerMap;
import net.fabricmc.fabric.api.client.rendering.v1.ColorProviderRegistry;
import net.minecraft.class_11515;
import net.minecraft.class_5616;
import net.minecraft.class_5617;
import net.minecraft.class_5619;

class ClientStartTest {
    @Test
    void clientStartRegistersEveryRendererAndEveryGodIsDrawnWithItsTexture() {
        try (GameRun run = new GameRun()) {
            assertEquals(class_11515.field_60926, BlockRenderLayerMap.layer(PantheonBlocks.PORTAL));
            assertNotNull(ColorProviderRegistry.BLOCK.get(PantheonBlocks.PORTAL));
            assertTrue(class_5616.factories().containsKey(PantheonBlocks.RELIC_BEACON));
            assertTrue(class_5619.factories().containsKey(PantheonEntities.LUNAR_ARROW));

            // Every god drawn: its layer baked, its model built (its parts found by name), its texture bound.
            String[] lines = new String[Pantheon.values().length + 2];
            // Gods are spread along x at three blocks per ordinal, so ordinal 0 stands at 0 64 6
            // and ordinal 4 at 12 64 6. The last two slots are left for the arrow and the render
            // command.
            for (Pantheon god : Pantheon.values()) lines[god.ordinal()] = "summon pantheon:" + god.entityPath() + " " + 3 * god.ordinal() + " 64 6";
            lines[lines.length - 2] = "summon pantheon:lunar_arrow 0 70 3";
            lines[lines.length - 1] = "render";
            String out = run.run(lines);
            // The figure 14 is written out here and in the texture count below, so both must
            // change together if the set of summoned entities changes.
            assertTrue(out.contains("frame drawn: 14 entities with a renderer"), out);
            Matcher m = Pattern.compile("texture=pantheon:(\\S+)").matcher(out);
            int textures = 0;
            // Each match both counts toward the total and must name a resource on the test
            // classpath, so a texture path with no file fails on that path.
            for (; m.find(); textures++) {
                assertNotNull(getClass().getClassLoader().getResource("assets/pantheon/" + m.group(1)), m.group(1));
            }
            assertEquals(14, textures, out);
            // Any line containing "error" anywhere in the frame output fails the test, not only
            // lines about textures.
            assertTrue(!out.contains("error"), out);
        }
    }

    @Test
    void aModelBuiltOnAnotherGodsLayerMissesItsParts() {
        try (GameRun run = new GameRun()) {
            // A Zeus model looks up its parts by name, so building it on Artemis's layer fails at
            // the first part Artemis lacks, and the message names that part.
            class_5617.class_5618 ctx = new class_5617.class_5618();
            NoSuchElementException e = assertThrows(NoSuchElementException.class,
                    () -> new ZeusModel(ctx.method_32167(ArtemisModel.LAYER)));
            assertEquals("Can't find part bolt", e.getMessage());
        }
    }
}
