/*
 * Checks the posed model parts of gods by reading the text of rendered frames. Frames are produced
 * by GameRun commands. The two patterns pull single parts out of a frame, and armPitch turns the
 * first right_arm number into a float. The test finds the live boss among the server's entities
 * and changes its state directly between renders, so each render shows the effect of the last
 * change.
 */
package com.ralnorex.pantheon.client;

import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ralnorex.pantheon.GameRun;
import com.ralnorex.pantheon.entity.Hephaestus;
import com.ralnorex.pantheon.entity.OlympianBoss;
import com.ralnorex.pantheon.entity.PantheonEntities;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.jupiter.api.Test;

import net.minecraft.class_1297;

class GodFrameTest {
    /**
     * The three groups are signed decimals. The pitch is group 1, so "right_arm(-2.95,0.00,-0.18)"
     * gives -2.95.
     */
    private static final Pattern RIGHT_ARM = Pattern.compile("right_arm\\((-?[\\d.]+),(-?[\\d.]+),(-?[\\d.]+)\\)");
    /**
     * The leading space makes "cape" match only as a whole part name in the frame text. The group
     * covers everything up to the closing bracket, so any change in the part's values changes the
     * match.
     */
    private static final Pattern CAPE = Pattern.compile(" cape\\([^)]*\\)");

    /**
     * Returns the whole matched part text, and fails the test with the frame as its message if the
     * part is absent.
     */
    private static String part(String frame, Pattern p) {
        Matcher m = p.matcher(frame);
        assertTrue(m.find(), frame);
        return m.group();
    }

    private static float armPitch(String frame) {
        Matcher m = RIGHT_ARM.matcher(frame);
        assertTrue(m.find(), frame);
        return Float.parseFloat(m.group(1));
    }

    @Test
    void zeusPoseFollowsTheClockPhaseTwoAndHisDivineAnimation() {
        try (GameRun run = new GameRun()) {
            // The player stands far off, so that Zeus picks no fight of his own.
            run.run("tp 1000 64 1000", "summon pantheon:zeus 6 64 6", "tick");
            // The entity is picked by its type rather than by position, so the loop holds
            // whichever Zeus it meets last.
            OlympianBoss zeus = null;
            for (class_1297 e : run.game.server().method_30002().method_27909()) {
                if (e.method_5864() == PantheonEntities.ZEUS) zeus = (OlympianBoss) e;
            }
            String first = run.run("render");
            assertTrue(first.contains("texture=pantheon:textures/entity/olympian/zeus.png"), first);
            // At rest the arm pitch lies within half a unit of zero.
            assertTrue(Math.abs(armPitch(first)) < 0.5F, first);
            // The cape sways with the animation clock.
            assertNotEquals(part(first, CAPE), part(run.run("tick 5", "render"), CAPE));

            // Exactly half health is still phase one; below it Zeus brandishes the bolt overhead.
            zeus.method_6033(zeus.method_6063() * 0.5F);
            // The value passed to method_6033 is exactly half of method_6063() here, and the pose
            // must still be the rest pose.
            assertTrue(Math.abs(armPitch(run.run("render"))) < 0.5F);
            zeus.method_6033(zeus.method_6063() * 0.5F - 1);
            // One less than half flips the pose, and the overhead pitch must fall between -2.3 and
            // -2.0.
            float overhead = armPitch(run.run("render"));
            assertTrue(overhead < -2.0F && overhead > -2.3F, "pitch " + overhead);

            // Hurling the bolt (animation 1), fully raised after six ticks.
            zeus.method_6033(zeus.method_6063());
            zeus.startDivineAnim((byte) 1, 100);
            // Six ticks into animation 1 the arm must reach exactly these printed values, so any
            // change to the animation's speed or end pose breaks this string.
            String hurl = run.run("tick 6", "render");
            assertTrue(hurl.contains("right_arm(-2.95,0.00,-0.18)"), hurl);

            // Hephaestus's cast (animation 4) angles both arms out.
            run.run("summon pantheon:hephaestus 9 64 6", "tick");
            for (class_1297 e : run.game.server().method_30002().method_27909()) {
                // Every Hephaestus in the world starts animation 4 for 100 ticks.
                if (e instanceof Hephaestus h) h.startDivineAnim((byte) 4, 100);
            }
            String cast = run.run("tick 6", "render");
            // The frame is cut at the first "hephaestus" so that the arm checks read his parts and
            // not Zeus's earlier ones. If he is missing, the index is -1 and substring throws.
            cast = cast.substring(cast.indexOf("hephaestus"));
            assertTrue(cast.contains("right_arm(-1.10,0.00,0.60)") && cast.contains("left_arm(-1.10,0.00,-0.60)"), cast);
        }
    }
}
