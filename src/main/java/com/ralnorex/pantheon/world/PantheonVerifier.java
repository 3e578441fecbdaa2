/*
 * Runs a self-check over every god and returns one line per check, each prefixed OK or FAIL by
 * check. For each god it resolves the temple level and calls TempleBuilder.ensure before probing.
 * It then tests block states at fixed TempleBuilder positions, samples the arena floor, checks the
 * quest definitions by kind, and confirms a key item. Two global registrations are checked after
 * the loop. Because ensure runs first, running the check can build temples.
 */
package com.ralnorex.pantheon.world;

import com.ralnorex.pantheon.block.PantheonBlocks;
import com.ralnorex.pantheon.block.PortalBlock;
import com.ralnorex.pantheon.god.Pantheon;
import com.ralnorex.pantheon.item.PantheonItems;
import com.ralnorex.pantheon.quest.GodQuests;
import com.ralnorex.pantheon.quest.Quest;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.server.MinecraftServer;

/**
 * Self-check of the built world: every god temple generates, its fixed
 * geometry (probe, pedestal, veil, pad, apparition space, arena floor) is in
 * place, quest definitions are sane, each god has a key, and the altar and
 * portal are registered. Returned as plain lines.
 */
public final class PantheonVerifier {

    private PantheonVerifier() {}

    public static List<String> run(MinecraftServer server) {
        List<String> out = new ArrayList<>();
        for (Pantheon god : Pantheon.values()) {
            String name = god.displayName();
            class_3218 level = god.temple(server);
            // A missing level adds one FAIL line and skips every other check for that god.
            if (level == null) { out.add("FAIL dimension absente : " + god.entityPath()); continue; }
            out.add("OK dimension " + god.entityPath());
            // Build the temple if needed so the checks below don't read empty space.
            TempleBuilder.ensure(level, god);

            // Tests block identity only: the marker position must hold field_9987 and the pedestal
            // must hold the god's accent block.
            check(out, level.method_8320(TempleBuilder.MARKER_V2).method_27852(class_2246.field_9987),
                    "sonde v2 du temple de " + name);
            check(out, level.method_8320(TempleBuilder.PEDESTAL).method_27852(god.accent().method_26204()),
                    "piédestal de " + name);
            class_2680 veil = level.method_8320(new class_2338(0, 66, TempleBuilder.GATE_Z));
            // The veil at x 0, y 66, GATE_Z must be a PortalBlock whose GOD property equals
            // god.floor().
            check(out, veil.method_26204() instanceof PortalBlock && veil.method_11654(PortalBlock.GOD) == god.floor(),
                    "porte du retour de " + name);
            class_2338 arrival = TempleBuilder.ARRIVAL;
            // The block under ARRIVAL must pass method_26216, and ARRIVAL and the block above it
            // must be air.
            check(out, level.method_8320(arrival.method_10074()).method_26216()
                    && level.method_8320(arrival).method_26215()
                    && level.method_8320(arrival.method_10084()).method_26215(),
                    "pad d'arrivée de " + name);
            check(out, level.method_8320(arrival.method_10074()).method_27852(god.friezeBlock().method_26204()),
                    "rosace d'arrivée de " + name);
            class_2338 spawn = TempleBuilder.BOSS_SPAWN;
            // The boss needs three air blocks from BOSS_SPAWN upward and a non-air block beneath
            // it.
            check(out, level.method_8320(spawn).method_26215() && level.method_8320(spawn.method_10084()).method_26215()
                    && level.method_8320(spawn.method_10086(2)).method_26215(), "volume d'apparition de " + name);
            check(out, !level.method_8320(spawn.method_10074()).method_26215(), "sol sous l'apparition de " + name);
            // Sample the arena floor on a 4-block grid; two stacked air blocks mean a hole.
            boolean arenaFloor = true;
            // x runs over 5 values and z over 8, giving 40 samples; a column fails only when both
            // y 67 and y 66 are air, so a single air block at 67 over solid ground passes.
            for (int x = -8; x <= 8; x += 4)
                for (int z = -28; z <= 0; z += 4)
                    if (level.method_8320(new class_2338(x, 67, z)).method_26215()
                            && level.method_8320(new class_2338(x, 66, z)).method_26215()) arenaFloor = false;
            check(out, arenaFloor, "sol d'arène de " + name);

            List<Quest> quests = GodQuests.of(god);
            // A null or empty list fails outright. The &= keeps the result false once any quest
            // fails.
            boolean sane = quests != null && !quests.isEmpty();
            if (sane) for (Quest q : quests) {
                // count > 0 is tested first and short-circuits the kind check. The switch has no
                // default, so a new Kind constant will not compile until a case is added here.
                sane &= q.count() > 0 && switch (q.kind()) {
                    case SLAY -> q.slayTarget() != null;
                    case OFFER -> q.offerItem() != null;
                    case EXPLORE -> q.biome() != null || q.biomeTag() != null;
                };
            }
            check(out, sane, "épreuves de " + name);
            check(out, PantheonItems.key(god) != null, "clé divine de " + name);
        }
        // The altar item and portal checks are global and run once, after all gods.
        check(out, PantheonBlocks.ALTAR_ITEM != null, "Autel du Panthéon enregistré");
        check(out, PantheonBlocks.PORTAL instanceof PortalBlock, "voile de Porte enregistré");
        return out;
    }

    private static void check(List<String> out, boolean ok, String what) {
        // Every check adds exactly one line, so the output order matches the order of the calls
        // above.
        out.add((ok ? "OK " : "FAIL ") + what);
    }
}
