/*
 * Runs the boss encounter in every god's temple on a slow, 20-tick cadence. For each temple with
 * players, tick first ensures the temple structure exists. It then removes ordinary monsters,
 * pulls a stray boss back home, and finally tries to spawn a boss. A spawn needs a non-spectator
 * player near the spawn point, loaded core chunks, and two scans in a row with no living boss.
 * isBossOf and domainBounds are shared by the scans here, and dismissAll uses the bounds to clear
 * bosses from every temple.
 */
package com.ralnorex.pantheon.boss;

import com.ralnorex.pantheon.entity.Artemis;
import com.ralnorex.pantheon.entity.Athena;
import com.ralnorex.pantheon.entity.Hephaestus;
import com.ralnorex.pantheon.entity.OlympianBoss;
import com.ralnorex.pantheon.entity.moves.DivineMoves;
import com.ralnorex.pantheon.god.Pantheon;
import com.ralnorex.pantheon.quest.QuestState;
import com.ralnorex.pantheon.world.TempleBuilder;

import java.util.EnumMap;
import java.util.Map;

import net.minecraft.class_1297;
import net.minecraft.class_1308;
import net.minecraft.class_1309;
import net.minecraft.class_1588;
import net.minecraft.class_1923;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_2398;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3730;
import net.minecraft.server.MinecraftServer;

/**
 * 神殿域内的遭遇中枢。
 * <ul>
 *   <li>清扫非神祇、非召唤物的魔物。</li>
 *   <li>困兽不逃：boss 跑出神殿区域时，立即拽回 boss 出生点。</li>
 *   <li>召唤：该神未被击败（或哈迪斯复仇已武装）且玩家靠近时，生成 boss 并开始入场演出。</li>
 * </ul>
 */
public final class TempleEncounter {
    private TempleEncounter() {}

    /** 玩家与 boss 出生点的距离在此半径内才允许召唤。 */
    private static final int TRIGGER_RADIUS = 36;
    /** 神殿中无 boss 必须被连续确认的次数（每 20 tick 统计一次），避免重复召唤。 */
    private static final int CONFIRM_SCANS = 2;

    /** 神殿所有 boss 与杂兵检测共用的区域。 */
    public static class_238 domainBounds() {
        // The box runs from -98 to 98 on x and z and from 0 to 200 on y, wider than the 40-block
        // window contain uses.
        int r = 98;
        return new class_238(-r, 0.0, -r, r, 200.0, r);
    }

    /** boss 是否属于某神：独立实现的神按类精确匹配，其余走 OlympianBoss 的层数。 */
    public static boolean isBossOf(class_1309 e, Pantheon god) {
        // Artemis, Athena and Hephaistos match by class alone. Any other god matches an
        // OlympianBoss whose profile floor equals the god's floor.
        return switch (god) {
            case ARTEMIS -> e instanceof Artemis;
            case ATHENA -> e instanceof Athena;
            case HEPHAISTOS -> e instanceof Hephaestus;
            default -> e instanceof OlympianBoss o && o.profile().floor() == god.floor();
        };
    }

    private static void purgeVermin(class_3218 domain) {
        // A monster is removed unless it is one of the boss classes or carries the summon tag, so
        // boss summons survive the sweep.
        for (class_1588 m : domain.method_8390(class_1588.class, domainBounds(),
                e -> !(e instanceof OlympianBoss) && !(e instanceof Artemis) && !(e instanceof Athena)
                        && !(e instanceof Hephaestus) && !e.method_5752().contains(DivineMoves.SUMMON_TAG))) {
            m.method_31472();
        }
    }

    /** 将跑出神殿范围的 boss 拽回出生点。 */
    private static void contain(class_3218 domain, Pantheon god) {
        class_2338 home = TempleBuilder.BOSS_SPAWN;
        // Only living bosses of this temple's god are checked, and each is pulled back on its own.
        for (class_1309 boss : domain.method_8390(class_1309.class, domainBounds(),
                e -> e.method_5805() && isBossOf(e, god))) {
            if (boss instanceof class_1308 m && m.method_5987()) continue;   // 无 AI 的 boss 不拽回
            // The window is lopsided on z: x within plus or minus 40, z from -42 to 28, and y at
            // least 58. A boss at z = 30 counts as lost, while one at z = -40 does not.
            boolean lost = Math.abs(boss.method_23317()) > 40 || boss.method_23321() < -42
                    || boss.method_23321() > 28 || boss.method_23318() < 58;
            if (lost) {
                domain.method_65096(class_2398.field_11203, boss.method_23317(), boss.method_23318() + 1,
                        boss.method_23321(), 30, 0.5, 0.8, 0.5, 0.02);
                // Moves the boss to the centre of the spawn block, facing yaw 180. Particles
                // appear at both the old and the new spot.
                boss.method_5808(home.method_10263() + 0.5, home.method_10264(), home.method_10260() + 0.5, 180f, 0f);
                domain.method_65096(class_2398.field_23190, home.method_10263() + 0.5, home.method_10264() + 1,
                        home.method_10260() + 0.5, 40, 0.6, 1, 0.6, 0.05);
            }
        }
    }

    /** 神殿中心周围的区块（-3..3）是否都已加载——否则已存在的 boss 可能检测不到。 */
    private static boolean coreEntitiesReady(class_3218 domain) {
        // The loop covers a 7 by 7 grid of chunks (49), which spans blocks -48 to 63 on x and z.
        for (int cx = -3; cx <= 3; cx++)
            for (int cz = -3; cz <= 3; cz++)
                if (!domain.method_37116(class_1923.method_8331(cx, cz))) return false;
        return true;
    }

    /**
     * Counts, per god, the scans in a row with no boss found. An entry is removed whenever a boss
     * is seen, chunks are not ready, or a spawn goes ahead.
     */
    private static final Map<Pantheon, Integer> EMPTY_SCANS = new EnumMap<>(Pantheon.class);

    /**
     * Shared by all temples, so every temple is processed on the same tick.
     */
    private static int slowTick = 0;
    /** 每 20 tick 执行一次：维护有玩家的神殿、清怪、拽回 boss、尝试召唤。 */
    public static void tick(MinecraftServer server) {
        // Pre-increment means the first pass runs on the 20th call, not the first.
        if (++slowTick % 20 != 0) return;
        for (Pantheon god : Pantheon.values()) {
            class_3218 domain = god.temple(server);
            if (domain == null || domain.method_18456().isEmpty()) continue;

            // The structure is ensured before the scans, so sweeping, containment and spawning all
            // act on a built temple.
            TempleBuilder.ensure(domain, god);
            purgeVermin(domain);
            contain(domain, god);
            trySpawn(server, domain, god);
        }
    }

    /** 该神的 boss 不存在且有玩家靠近时生成它。 */
    private static void trySpawn(MinecraftServer server, class_3218 level, Pantheon god) {
        class_2338 spawn = TempleBuilder.BOSS_SPAWN;

        // 哈迪斯的复仇已武装时，即使已被击败也可再次召唤
        boolean hadesVendetta = god == Pantheon.HADES && HadesVendetta.isArmedNear(level, spawn, 44);
        // A defeated god stops here unless it is Hades and the vendetta is armed within 44 blocks
        // of the spawn.
        if (QuestState.defeated(server, god) && !hadesVendetta) return;

        class_3222 near = null;
        for (class_3222 p : level.method_18456()) {
            if (p.method_7325()) continue;
            // Compares squared distance against 36 * 36 = 1296, which avoids a square root. The
            // first non-spectator player in range becomes the entrance target.
            if (p.method_5649(spawn.method_10263() + 0.5, spawn.method_10264(), spawn.method_10260() + 0.5) < TRIGGER_RADIUS * TRIGGER_RADIUS) { near = p; break; }
        }
        if (near == null) return;

        // Unloaded chunks could hide a live boss, so the count is cleared rather than advanced.
        if (!coreEntitiesReady(level)) { EMPTY_SCANS.remove(god); return; }    // before empty-streaks: unloaded chunks hide existing boss
        if (!level.method_8390(class_1309.class, domainBounds(),
                e -> e.method_5805() && isBossOf(e, god)).isEmpty()) { EMPTY_SCANS.remove(god); return; }   // boss 仍在：重置空置计数
        // merge returns 1 on the first empty scan and 2 on the second. A boss therefore spawns
        // only after at least two empty scans 20 ticks apart.
        if (EMPTY_SCANS.merge(god, 1, Integer::sum) < CONFIRM_SCANS) return;   // 尚不能确认为空
        EMPTY_SCANS.remove(god);

        class_1297 mob = god.bossType().method_5883(level, class_3730.field_16467);
        // If the created entity is not a mob of the expected kind, nothing spawns, and the empty
        // count was already cleared above.
        if (!(mob instanceof class_1308 m)) return;
        m.method_5808(spawn.method_10263() + 0.5, spawn.method_10264(), spawn.method_10260() + 0.5, 180f, 0f);
        m.method_5847(180f);
        // The vendetta is consumed only here, once a valid boss is placed, so a failed spawn
        // leaves it armed.
        boolean empowered = god == Pantheon.HADES && HadesVendetta.consumeNear(level, spawn, 44);
        if (empowered) m.method_5780(HadesVendetta.BOSS_TAG);
        level.method_8649(m);
        // The entrance begins after the boss is added to the level, and it is tied to the player
        // who triggered the spawn.
        BossEntrance.begin(level, m, god, near);
    }

    /** 清除所有神殿区域内的 boss。 */
    public static void dismissAll(MinecraftServer server) {
        // Runs on every temple level, whether or not players are present.
        for (Pantheon g : Pantheon.values()) {
            class_3218 lvl = g.temple(server);
            if (lvl == null) continue;
            // Matches by class rather than isBossOf, so every boss kind inside the bounds is
            // removed, whichever god the temple belongs to.
            for (class_1309 boss : lvl.method_8390(class_1309.class, domainBounds(),
                    e -> e instanceof OlympianBoss || e instanceof Artemis || e instanceof Athena
                            || e instanceof Hephaestus)) {
                boss.method_31472();
            }
        }
    }
}
