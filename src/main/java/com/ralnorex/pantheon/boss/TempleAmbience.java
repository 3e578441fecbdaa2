/*
 * Plays ambient particles and sounds for each god's temple, once per server tick. tick visits each
 * temple that has players, skips spectators, and runs the weather step around each remaining
 * player. That step picks effects by god and throttles them with a shared tick counter. Most gods
 * emit only every 2nd or 3rd tick, while Poseidon's water sheet runs every tick. Zeus also gets
 * occasional visual-only lightning, placed by strikeLightning.
 */
package com.ralnorex.pantheon.boss;

import com.ralnorex.pantheon.god.Pantheon;

import net.minecraft.class_1299;
import net.minecraft.class_1538;
import net.minecraft.class_2338;
import net.minecraft.class_2390;
import net.minecraft.class_2394;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3730;
import net.minecraft.class_5819;
import net.minecraft.server.MinecraftServer;

/**
 * 各神的环境氛围粒子——按各神的神话基调，在神殿中的玩家周围持续喷发各自的母题粒子。
 * 宙斯另有随机的纯视觉落雷，波塞冬另有浪声。
 */
public final class TempleAmbience {
    private TempleAmbience() {}

    /**
     * One counter shared by every temple and player. Each god's effects fire on multiples of the
     * same value, so all temples stay in step.
     */
    private static int ticks = 0;

    /** 每 tick 调用：为每座有玩家的神殿，在非旁观玩家周围喷发其母题粒子。 */
    public static void tick(MinecraftServer server) {
        // The counter advances once per server tick, not once per temple, so a cadence of ticks %
        // 3 means every third server tick.
        ticks++;
        for (Pantheon god : Pantheon.values()) {
            class_3218 level = god.temple(server);
            // Skipping empty temples keeps levels with no players from producing any particles.
            if (level == null || level.method_18456().isEmpty()) continue;
            class_5819 rng = level.field_9229;
            for (class_3222 p : level.method_18456()) {
                if (p.method_7325()) continue;
                weather(level, god, p, rng);
            }
        }
    }

    /** 在玩家周围盒状喷发——模拟环境遍布，而非紧贴。 */
    private static void box(class_3218 level, class_2394 type,
                            double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        // The spread values act as box half-extents around the point, so a spread of 14 scatters
        // particles across roughly 28 blocks.
        level.method_65096(type, x, y, z, count, dx, dy, dz, speed);
    }

    private static void weather(class_3218 level, Pantheon god, class_3222 p, class_5819 rng) {
        // Every effect is centred on the player's feet, so the y offsets in each case are heights
        // above the player.
        double x = p.method_23317(), y = p.method_23318(), z = p.method_23321();
        switch (god) {
            // Lightning is rolled every 120 ticks with a 1-in-2 chance, so each Zeus player gets
            // about one bolt per 240 ticks on average.
            case ZEUS -> {
                if (ticks % 2 == 0) {
                    box(level, class_2398.field_29644, x, y + 6, z, 4, 14, 5, 14, 0.02);
                    box(level, class_2398.field_11204, x, y + 12, z, 3, 14, 1, 14, 0);
                }
                // 随机落雷（仅视觉）
                if (ticks % 120 == 0 && rng.method_43048(2) == 0) strikeLightning(level, p, rng);
            }
            case HADES -> {
                if (ticks % 3 == 0) {
                    box(level, class_2398.field_23114, x, y + 3, z, 4, 13, 4, 13, 0.008);
                    box(level, class_2398.field_22247, x, y + 6, z, 5, 13, 5, 13, 0);
                }
                if (ticks % 12 == 0) box(level, class_2398.field_38002, x, y + 2, z, 1, 11, 2, 11, 0.01);
            }
            case POSEIDON -> {
                // 大海：每 tick 的上方水幕 + 地面粒子 + 浪声
                box(level, class_2398.field_11242, x, y + 9, z, 40, 12, 1, 12, 0);
                box(level, class_2398.field_18306, x, y + 8, z, 8, 12, 2, 12, 0);
                if (ticks % 4 == 0) box(level, class_2398.field_11202, x, y + 0.2, z, 6, 10, 0, 10, 0.05);
                // The wave sound plays at the player's block position every 200 ticks, about every
                // 10 seconds.
                if (ticks % 200 == 0) level.method_8396(null, p.method_24515(), class_3417.field_14946,
                        class_3419.field_15252, 0.4f, 1f);
            }
            case ATHENA -> {
                if (ticks % 3 == 0) {
                    box(level, new class_2390(0x8AB0FF, 0.9f), x, y + 4, z, 4, 12, 4, 12, 0);
                    box(level, class_2398.field_11207, x, y + 5, z, 1, 10, 3, 10, 0.002);
                }
            }
            case ARTEMIS -> {
                if (ticks % 3 == 0) {
                    box(level, class_2398.field_23114, x, y + 2, z, 3, 12, 3, 12, 0.006);
                    box(level, class_2398.field_11207, x, y + 3, z, 1, 11, 3, 11, 0.004);
                }
            }
            case APOLLON -> {
                if (ticks % 3 == 0) {
                    box(level, new class_2390(0xFFE27A, 1f), x, y + 5, z, 5, 12, 5, 12, 0);  // 日光点点
                    box(level, class_2398.field_11207, x, y + 6, z, 2, 11, 4, 11, 0.003);
                }
                if (ticks % 8 == 0) box(level, class_2398.field_28479, x, y + 4, z, 2, 10, 4, 10, 0);
            }
            case APHRODITE -> {
                // 花雨
                if (ticks % 2 == 0) {
                    box(level, class_2398.field_43379, x, y + 9, z, 5, 12, 3, 12, 0);
                    box(level, class_2398.field_20537, x, y + 7, z, 2, 10, 2, 10, 0);
                }
            }
            case ARES -> {
                if (ticks % 3 == 0) {
                    box(level, class_2398.field_11237, x, y + 4, z, 3, 12, 4, 12, 0.01);
                    box(level, class_2398.field_11239, x, y + 1, z, 1, 10, 2, 10, 0);
                    box(level, class_2398.field_22247, x, y + 6, z, 4, 12, 4, 12, 0);
                }
            }
            case HEPHAISTOS -> {
                // 锻炉
                if (ticks % 2 == 0) {
                    box(level, class_2398.field_22247, x, y + 5, z, 6, 12, 5, 12, 0);
                    box(level, class_2398.field_11239, x, y + 1, z, 1, 8, 2, 8, 0);
                }
                if (ticks % 10 == 0) {
                    box(level, class_2398.field_11237, x, y + 2, z, 2, 9, 2, 9, 0.01);
                    box(level, class_2398.field_27783, x, y + 1, z, 3, 8, 2, 8, 0.01);
                }
            }
            case HERA -> {
                if (ticks % 3 == 0) {
                    box(level, new class_2390(0xD79BFF, 1f), x, y + 5, z, 4, 12, 4, 12, 0);
                    box(level, class_2398.field_28802, x, y + 8, z, 2, 11, 2, 11, 0);
                    box(level, class_2398.field_11207, x, y + 6, z, 1, 10, 3, 10, 0.002);
                }
            }
            case DEMETER -> {
                // 生机
                if (ticks % 3 == 0) {
                    box(level, class_2398.field_11211, x, y + 4, z, 4, 11, 4, 11, 0);
                    box(level, class_2398.field_28802, x, y + 8, z, 3, 11, 2, 11, 0);
                }
            }
            case HESTIA -> {
                // 炉火与安宁
                if (ticks % 3 == 0) {
                    box(level, class_2398.field_11240, x, y + 0.5, z, 3, 10, 4, 10, 0.01);
                    box(level, class_2398.field_11239, x, y + 1, z, 1, 9, 3, 9, 0);
                }
                if (ticks % 40 == 0) box(level, class_2398.field_17430, x, y + 3, z, 2, 8, 1, 8, 0.02);
            }
            case HERMES -> {
                // 疾风：成片的气流 + 单个带水平速度的粒子
                if (ticks % 2 == 0) {
                    // The random value lies in 0..1, so vx ranges from -0.18 to 0.42. That leans
                    // the wind toward +x.
                    double vx = (rng.method_43058() - 0.3) * 0.6;
                    // The random integer is 0..3, so the gust height is 2 to 5 blocks above the
                    // player.
                    double by = y + 2 + rng.method_43048(4);
                    // The cluster starts 8 blocks on the -x side, with z spread over plus or minus
                    // 8. Its tall, narrow spread (0.2, 1.5, 4) forms a wall facing the +x drift.
                    box(level, class_2398.field_11204, x - 8, by, z + (rng.method_43058() - 0.5) * 16, 2, 0.2, 1.5, 4.0, 0);
                    // count 为 0 时 dx/dy/dz 作为速度方向
                    level.method_65096(class_2398.field_11204, x + (rng.method_43058() - 0.5) * 12,
                            y + 1 + rng.method_43048(3), z + (rng.method_43058() - 0.5) * 12, 0, vx, 0, 0, 1.0);
                }
                // Once a second, a single particle appears at a random point up to 7 blocks away
                // on each axis.
                if (ticks % 20 == 0) {
                    box(level, class_2398.field_47494, x + (rng.method_43058() - 0.5) * 14, y + 2, z + (rng.method_43058() - 0.5) * 14, 1, 0, 0, 0, 0);
                }
            }
        }
    }

    /**
     * Spawns a visual lightning bolt in a ring around the player, away from their feet.
     */
    private static void strikeLightning(class_3218 level, class_3222 near, class_5819 rng) {
        // The angle is uniform over a full turn, and the distance runs from 8 up to 34. The bolt
        // therefore never lands within 8 blocks of the player.
        double a = rng.method_43058() * Math.PI * 2, d = 8 + rng.method_43058() * 26;
        double lx = near.method_23317() + Math.cos(a) * d, lz = near.method_23321() + Math.sin(a) * d;
        // Creation can return null; in that case no bolt is spawned on this roll.
        class_1538 bolt = class_1299.field_6112.method_5883(level, class_3730.field_16467);
        if (bolt == null) return;
        // The height is fixed at 65 rather than taken from the player. The bolt goes to the block
        // holding (lx, 65, lz).
        bolt.method_29495(class_243.method_24955(class_2338.method_49637(lx, 65, lz)));
        // Sets the bolt to the visual-only kind named in the Zeus case.
        bolt.method_29498(true);
        level.method_8649(bolt);
    }
}
