/*
 * Tracks the climb through the gods in floor order, using the per-server defeat flags kept by
 * QuestState. currentGod and isUnlocked only read those flags. markDefeated writes one flag, then
 * grants the advancement, places the god's hoard in its temple, and sends the result to every
 * online player.
 */
package com.ralnorex.pantheon.boss;

import com.ralnorex.pantheon.god.Pantheon;
import com.ralnorex.pantheon.quest.PantheonAdvancements;
import com.ralnorex.pantheon.quest.QuestState;

import net.minecraft.class_124;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.server.MinecraftServer;

/**
 * 登顶之路的进度中枢。
 * <p>
 * 规则：
 * <ul>
 *   <li>必须按层顺序征服：只有打败了上一层的神，下一层的神才算解锁。</li>
 *   <li>每战胜一柱神，其神殿中会生成一份 {@link DivineHoard}。</li>
 * </ul>
 */
public final class PantheonProgression {
    private PantheonProgression() {}

    /** 当前应当征服的神（第一个尚未被击败的神）。全部击败后返回 null。*/
    public static Pantheon currentGod(MinecraftServer server) {
        // Walks Pantheon.values() in declaration order and returns the first god not yet defeated,
        // so a gap in the flags is reported as the current god.
        for (Pantheon god : Pantheon.values()) {
            if (!QuestState.defeated(server, god)) return god;
        }
        return null;
    }

    /**
     * 该神是否已解锁。
     * 第 0 层始终解锁；其余层要求上一层神已被击败。
     */
    public static boolean isUnlocked(MinecraftServer server, Pantheon god) {
        // Floor 0 needs no check; any other floor looks up the god one floor down, so floor 3 is
        // open once the floor-2 god is defeated.
        if (god.floor() == 0) return true;
        Pantheon previous = Pantheon.atFloor(god.floor() - 1);
        return QuestState.defeated(server, previous);
    }

    /**
     * 击败一柱神：记录击败、颁发成就、在神殿生成神之遗产、向所有玩家广播结果与下一层。
     * 已记录过击败则什么也不做。
     */
    public static void markDefeated(class_3218 domain, Pantheon god) {
        MinecraftServer server = domain.method_8503();
        // The flag is set before the reward and broadcast steps, so a second call for the same god
        // returns here and never repeats them.
        if (QuestState.defeated(server, god)) return;
        QuestState.setDefeated(server, god);
        PantheonAdvancements.fallen(server, god);        // 每柱神的专属弑神成就

        // 在该神的神殿中生成神之遗产
        class_3218 temple = god.temple(server);
        // With no temple level the hoard is skipped, but the flag, advancement and broadcast still
        // happen.
        if (temple != null) DivineHoard.spawn(temple, god);

        class_2561 name = god.godName().method_27695(god.color(), class_124.field_1067);
        Pantheon next = god.next();
        // Sends to every player on the server, not only those in the temple. Each player hears the
        // sound at their own position in their own world.
        for (class_3222 p : server.method_3760().method_14571()) {
            p.method_64398(class_2561.method_43469("pantheon.progress.fallen", name, god.godTitle())
                    .method_27692(class_124.field_1065));
            // A null next god marks the last floor, which switches to the victory line and a
            // louder, lower-pitched sound (volume 1, pitch 0.8 instead of 0.7 and 1).
            if (next != null) {
                p.method_64398(class_2561.method_43469("pantheon.progress.next",
                        next.godName().method_27692(next.color())).method_27692(class_124.field_1080));
                p.method_51469().method_43128(null, p.method_23317(), p.method_23318(), p.method_23321(),
                        class_3417.field_15195, class_3419.field_15248, 0.7F, 1f);
            } else {
                p.method_64398(class_2561.method_43471("pantheon.progress.victory")
                        .method_27695(class_124.field_1065, class_124.field_1067));
                p.method_51469().method_43128(null, p.method_23317(), p.method_23318(), p.method_23321(),
                        class_3417.field_15195, class_3419.field_15248, 1f, 0.8f);
            }
        }
    }
}
