package com.ralnorex.pantheon.item;

import net.minecraft.class_1291;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1588;
import net.minecraft.class_1657;
import net.minecraft.class_2256;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_5819;
import net.minecraft.class_6880;

/**
 * Le don de chaque dieu : tant qu'un joueur reste dans le rayon du
 * sanctuaire, il reçoit les grâces de son dieu, et les monstres alentour en
 * subissent les effets :
 * <ul>
 *   <li>Hermès — vol bref, vitesse et saut.</li>
 *   <li>Zeus — vol bref et force ; les orages s'ouvrent.</li>
 *   <li>Poséidon — respiration aquatique, grâce du dauphin et puissance de
 *       conduit ; la pluie tombe.</li>
 *   <li>Apollon — régénération et résistance ; le ciel s'éclaircit, le jour
 *       se lève.</li>
 *   <li>Hadès — vision nocturne et régénération ; les monstres se flétrissent
 *       et ralentissent ; la nuit tombe.</li>
 *   <li>Déméter — les plantes poussent alentour ; rassasiement et
 *       régénération.</li>
 *   <li>Hestia — résistance au feu, régénération et absorption ; le jour se
 *       lève.</li>
 *   <li>Arès — force, célérité et résistance ; les monstres sont repoussés et
 *       blessés.</li>
 *   <li>Héra — résistance, absorption et régénération.</li>
 *   <li>Héphaïstos — résistance au feu, célérité et force ; les monstres
 *       s'embrasent.</li>
 *   <li>Athéna — résistance et force ; les monstres brillent et
 *       s'affaiblissent.</li>
 *   <li>Aphrodite — régénération et absorption ; les monstres oublient leur
 *       cible, s'affaiblissent et reculent.</li>
 *   <li>Artémis — vitesse, saut et vision nocturne ; les monstres
 *       brillent.</li>
 * </ul>
 */
public final class DivineBoon {
    private DivineBoon() {
    }

    /** Rayon du don autour du sanctuaire. */
    public static final double RANGE = 20.0;
    /** Durée de chaque grâce, en ticks. */
    private static final int DUR = 220;

    /** Applique le don de la dominion autour de {@code center}. */
    public static void applyZone(class_3218 level, class_2338 center, DivineDominion d, long time) {
        // Weather and time changes fire once every 600 ticks (30 s) rather than every call, while
        // the effects below refresh each call.
        boolean pulse = time % 600 == 0L;
        // Centre of the block, not its corner, so the range sphere is symmetric.
        class_243 c = class_243.method_24953(center);
        switch (d) {
            case HERMES -> {
                forPlayers(level, c, p -> {
                    fly(p); // vol bref
                    buff(p, class_1294.field_5904, 1);
                    buff(p, class_1294.field_5913, 2);
                });
            }
            case ZEUS -> {
                forPlayers(level, c, p -> { fly(p); buff(p, class_1294.field_5910, 1); });
                // Weather calls last 6000 ticks, longer than the 600-tick pulse, so the forced
                // weather never lapses while the sanctuary runs.
                if (pulse) weather(level, true, true);
            }
            case POSEIDON -> {
                // Les eaux offrent leur souffle : respiration, nage et puissance de conduit.
                forPlayers(level, c, p -> {
                    buff(p, class_1294.field_5923, 0);
                    buff(p, class_1294.field_5900, 1);
                    buff(p, class_1294.field_5927, 0);
                });
                if (pulse) weather(level, true, false);
            }
            case APOLLO -> {
                forPlayers(level, c, p -> {
                    buff(p, class_1294.field_5924, 1);
                    buff(p, class_1294.field_5907, 1);
                });
                if (pulse) {
                    weather(level, false, false);
                    // 1000 is early morning within the current day; see dayTime().
                    dayTime(level, 1000L);
                }
            }
            case HADES -> {
                forPlayers(level, c, p -> {
                    buff(p, class_1294.field_5925, 0);
                    buff(p, class_1294.field_5924, 1);
                });
                // Les monstres se flétrissent et ralentissent
                forMonsters(level, c, m -> {
                    // Monster effects last only 60 to 100 ticks, so they wear off soon after
                    // leaving the zone unless reapplied.
                    m.method_6092(new class_1293(class_1294.field_5920, 100, 0));
                    m.method_6092(new class_1293(class_1294.field_5909, 60, 1));
                });
                // 14000 lands in the night of the current day.
                if (pulse) dayTime(level, 14000L);
            }
            case DEMETER -> {
                grow(level, center); // pousse les plantes aux alentours
                forPlayers(level, c, p -> {
                    buff(p, class_1294.field_5922, 0);
                    buff(p, class_1294.field_5924, 0);
                });
            }
            case HESTIA -> {
                forPlayers(level, c, p -> {
                    buff(p, class_1294.field_5918, 0);
                    buff(p, class_1294.field_5924, 1);
                    buff(p, class_1294.field_5898, 2); // la paix du foyer
                });
                if (pulse) dayTime(level, 1000L);
            }
            case ARES -> {
                forPlayers(level, c, p -> {
                    buff(p, class_1294.field_5910, 2);
                    buff(p, class_1294.field_5917, 1);
                    buff(p, class_1294.field_5907, 1);
                });
                forMonsters(level, c, m -> repel(m, c, 0.8, 3.0F));
            }
            case HERA -> {
                forPlayers(level, c, p -> {
                    buff(p, class_1294.field_5907, 1);
                    buff(p, class_1294.field_5898, 2);
                    buff(p, class_1294.field_5924, 1);
                });
            }
            case ATHENA -> {
                forPlayers(level, c, p -> {
                    buff(p, class_1294.field_5907, 1);
                    buff(p, class_1294.field_5910, 1); // la sagesse aiguise la frappe
                });
                // Le regard d'Athéna : les monstres brillent et s'affaiblissent.
                forMonsters(level, c, m -> {
                    m.method_6092(new class_1293(class_1294.field_5912, 60, 0));
                    m.method_6092(new class_1293(class_1294.field_5911, 60, 1));
                });
            }
            case APHRODITE -> {
                forPlayers(level, c, p -> {
                    buff(p, class_1294.field_5924, 1);
                    buff(p, class_1294.field_5898, 1);
                });
                forMonsters(level, c, m -> {
                    // Clears the target each call, so a monster in the zone keeps losing its
                    // target while it stays.
                    m.method_5980(null); // on oublie la cible
                    m.method_6092(new class_1293(class_1294.field_5911, 80, 1));
                    repel(m, c, 0.35, 0.0F);
                });
            }
            case HEPHAESTUS -> {
                forPlayers(level, c, p -> {
                    buff(p, class_1294.field_5918, 0);
                    buff(p, class_1294.field_5917, 2);
                    buff(p, class_1294.field_5910, 1); // l'ardeur qu'il communique
                });
                // La cendre chaude brûle les monstres qui s'y attardent
                forMonsters(level, c, m -> m.method_5639(4.0F));
            }
            case ARTEMIS -> {
                forPlayers(level, c, p -> {
                    buff(p, class_1294.field_5904, 1);
                    buff(p, class_1294.field_5913, 2);
                    buff(p, class_1294.field_5925, 0);
                });
                // Les monstres se révèlent à la chasseresse
                forMonsters(level, c, m -> m.method_6092(new class_1293(class_1294.field_5912, 60, 0)));
            }
        }
    }

    private static class_238 box(class_243 c) {
        // Cube of half-side RANGE used as a fast prefilter; the squared-distance check in the
        // callers trims it to a sphere of radius 20.
        return new class_238(c, c).method_1014(RANGE);
    }

    private static void forPlayers(class_3218 level, class_243 c, PlayerAction action) {
        for (class_1657 p : level.method_8390(class_1657.class, box(c),
                e -> e.method_5805() && e.method_73189().method_1025(c) <= RANGE * RANGE)) {
            action.run(p);
        }
    }

    private static void forMonsters(class_3218 level, class_243 c, MonsterAction action) {
        for (class_1588 m : level.method_8390(class_1588.class, box(c),
                e -> e.method_5805() && e.method_73189().method_1025(c) <= RANGE * RANGE)) {
            action.run(m);
        }
    }

    private static void buff(class_1657 p, class_6880<class_1291> effect, int amp) {
        // DUR of 220 ticks outlasts the gap between calls, so buffs stay on without flickering
        // while a player stays in range.
        p.method_6092(new class_1293(effect, DUR, amp, true, false, true));
    }

    @FunctionalInterface
    private interface PlayerAction { void run(class_1657 p); }

    @FunctionalInterface
    private interface MonsterAction { void run(class_1588 m); }

    /** Accorde un vol bref (60 ticks) au joueur serveur. */
    private static void fly(class_1657 p) {
        // Only server players can be granted flight; other player types are ignored.
        if (p instanceof class_3222 sp) DivineFlight.grant(sp, 60);
    }

    private static void repel(class_1588 m, class_243 center, double strength, float tickDamage) {
        // Knockback takes the direction toward the centre, so the push sends monsters outward.
        m.method_6005(strength, center.field_1352 - m.method_23317(), center.field_1350 - m.method_23321());
        m.field_6037 = true;
        // Damage is applied only on the server and only when tickDamage is positive; Aphrodite
        // passes 0 and only pushes.
        if (tickDamage > 0.0F && m.method_73183() instanceof class_3218 serverLevel) {
            m.method_64397(serverLevel, m.method_48923().method_48831(), tickDamage);
        }
    }

    /** Force l'état du ciel pour 5 min. */
    private static void weather(class_3218 level, boolean rain, boolean thunder) {
        level.method_27910(0, 6000, rain, thunder);
    }

    /** Place la journée à l'heure voulue (même jour). */
    private static void dayTime(class_3218 level, long timeOfDay) {
        // Integer division rounds down to the start of the current day: at time 50000 it gives
        // 48000, so 1000 sets 49000.
        long day = level.method_8532() / 24000L * 24000L;
        level.method_29199(day + timeOfDay);
    }

    /** Fait « pousser » quelques plantes au hasard autour du sanctuaire. */
    private static void grow(class_3218 level, class_2338 center) {
        class_5819 rng = level.field_9229;
        for (int i = 0; i < 10; i++) {
            // Offsets are -20..20 horizontally (matching RANGE) and -4..4 vertically; only 10
            // random spots are tried per call.
            class_2338 p = center.method_10069(rng.method_43048(41) - 20, rng.method_43048(9) - 4, rng.method_43048(41) - 20);
            class_2680 state = level.method_8320(p);
            // Growth happens only if the block is growable and both checks pass, in this order,
            // before the growth call.
            if (state.method_26204() instanceof class_2256 bm
                    && bm.method_9651(level, p, state)
                    && bm.method_9650(level, rng, p, state)) {
                bm.method_9652(level, rng, p, state);
                level.method_20290(1505, p, 15); // particules de croissance
            }
        }
    }
}
