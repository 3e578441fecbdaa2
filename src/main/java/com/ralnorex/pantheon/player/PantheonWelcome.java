/*
 * Runs a first-join rite for a player: a scoreboard check decides whether the player is new, and
 * if so the player is marked, handed a written book and queued in a shared map. Each call to tick
 * then counts the queued entries down, showing three timed titles with rising chimes and ending
 * with the finale messages. The scoreboard mark is the only record kept across restarts; the queue
 * lives in memory, and clear empties it.
 */
package com.ralnorex.pantheon.player;

import com.ralnorex.pantheon.quest.QuestBook;
import com.ralnorex.pantheon.util.Titles;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.class_124;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2561;
import net.minecraft.class_266;
import net.minecraft.class_269;
import net.minecraft.class_274;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_5250;
import net.minecraft.class_9013;
import net.minecraft.class_9262;
import net.minecraft.class_9302;
import net.minecraft.class_9334;
import net.minecraft.server.MinecraftServer;

/**
 * The Pantheon's welcome for a player joining for the first time: a short sequence of titles
 * with rising chimes, then the Book of the Pantheon in hand and the quests announced. A
 * scoreboard objective marks the player as welcomed, so the rite is never dealt twice.
 */
public final class PantheonWelcome {
    private PantheonWelcome() {}

    /** Scoreboard objective marking players who have already been welcomed. */
    private static final String OBJECTIVE = "pantheon_intro";

    /**
     * Plain literal strings rather than translation keys, so the book's title and author read the
     * same in every language.
     */
    private static final String BOOK_TITLE = "Le Livre du Panthéon";
    private static final String BOOK_AUTHOR = "L'Oracle de Delphes";

    /**
     * hold is the number of tick calls to wait after this beat before the next step, and it also
     * sets the title's middle timing value as hold − 25.
     */
    private record Beat(String titleKey, String subKey, int hold) {}

    /** Three titles, each with a chime pitched higher than the last, before the finale. */
    private static final Beat[] BEATS = {
            new Beat("pantheon.intro.t1", "pantheon.intro.s1", 95),
            new Beat("pantheon.intro.t2", "pantheon.intro.s2", 95),
            new Beat("pantheon.intro.t3", "pantheon.intro.s3", 110)
    };

    /**
     * One player's place in the rite: step indexes BEATS, where step == BEATS.length means the
     * finale is due, and wait counts down the tick calls left before that step runs.
     */
    private static final class Intro {
        final UUID uuid;
        int step = 0;
        int wait;
        Intro(UUID uuid, int firstDelay) { this.uuid = uuid; this.wait = firstDelay; }
    }

    /**
     * Keyed by player UUID, so a second beginIfFirstTime for the same UUID replaces the entry and
     * restarts its countdown. A concurrent map also lets tick remove entries through its values
     * iterator.
     */
    private static final Map<UUID, Intro> INTROS = new ConcurrentHashMap<>();

    /** Returns true when this is the player's first join: the rite begins. */
    public static boolean beginIfFirstTime(class_3222 player) {
        // The mark is written before the book is given or the intro is queued, so any later check
        // for this player returns false and the book cannot be handed out twice.
        if (isWelcomed(player)) return false;
        markWelcomed(player);
        giveBook(player);
        // The first beat waits 25 tick calls: wait starts at 25 and is decremented before it is
        // tested.
        INTROS.put(player.method_5667(), new Intro(player.method_5667(), 25));
        return true;
    }

    /**
     * Timeline for one player, counted in calls: the first beat runs on call 25, the second 95
     * calls later, the third 95 after that, and the finale 110 after the third, so 25 + 95 + 95 +
     * 110 = 325 calls in all.
     */
    public static void tick(MinecraftServer server) {
        if (INTROS.isEmpty()) return;
        Iterator<Intro> it = INTROS.values().iterator();
        while (it.hasNext()) {
            Intro intro = it.next();
            class_3222 player = server.method_3760().method_14602(intro.uuid);
            // A player who is no longer on the player list is dropped from the queue, so the
            // remaining beats and the finale never run for them.
            if (player == null) { it.remove(); continue; }
            if (--intro.wait > 0) continue;
            // For steps 0 to 2 this shows a beat; once step reaches 3 it falls through to the
            // finale instead.
            if (intro.step < BEATS.length) {
                Beat beat = BEATS[intro.step];
                // Passes 10, beat.hold − 25 and 18 as the three timing values; for the first beat
                // that is 10, 70 and 18.
                Titles.show(player,
                        class_2561.method_43471(beat.titleKey).method_27695(class_124.field_1065, class_124.field_1067),
                        class_2561.method_43471(beat.subKey).method_27695(class_124.field_1068, class_124.field_1056),
                        10, beat.hold - 25, 18);
                // Volume 0.5; the pitch climbs by 0.12 per step, giving 0.7, 0.82 and 0.94 for the
                // three beats.
                player.method_51469().method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(),
                        class_3417.field_14703, class_3419.field_15248, 0.5F, 0.7F + intro.step * 0.12F);
                // Setting wait to hold pushes the next step hold calls into the future.
                intro.wait = beat.hold;
                intro.step++;
            } else {
                // The finale runs once, and the entry is removed through the iterator in the same
                // pass.
                finale(player);
                it.remove();
            }
        }
    }

    /** The last word of the rite: the book is in hand, the quests announced. */
    private static void finale(class_3222 player) {
        player.method_64398(class_2561.method_43471("pantheon.intro.book_given").method_27692(class_124.field_1065));
        QuestBook.announce(player);
        PantheonDifficulty.promptIfNeeded(player);
    }

    /**
     * Drops every pending rite without running its finale; the scoreboard marks are left in place.
     */
    public static void clear() {
        INTROS.clear();
    }

    private static void giveBook(class_3222 player) {
        class_1799 book = book();
        // If method_7394 reports that the inventory did not take the book, the same stack goes to
        // method_7328 instead.
        if (!player.method_31548().method_7394(book)) player.method_7328(book, false);
    }

    /**
     * Builds six pages in order: pages 1–3, 5 and 6 share the heading-and-body layout of page(),
     * while page 4 is the altar diagram. Each page text is wrapped with class_9262.method_57137,
     * the form the book content takes.
     */
    public static class_1799 book() {
        List<class_9262<class_2561>> pages = new ArrayList<>();
        pages.add(class_9262.method_57137(page("pantheon.book.welcome.p1.head", class_124.field_1079,
                "pantheon.book.welcome.p1.body")));
        pages.add(class_9262.method_57137(page("pantheon.book.welcome.p2.head", class_124.field_1064,
                "pantheon.book.welcome.p2.body")));
        pages.add(class_9262.method_57137(page("pantheon.book.welcome.p3.head", class_124.field_1077,
                "pantheon.book.welcome.p3.body")));
        pages.add(class_9262.method_57137(altarPage()));
        pages.add(class_9262.method_57137(page("pantheon.book.welcome.p5.head", class_124.field_1058,
                "pantheon.book.welcome.p5.body")));
        pages.add(class_9262.method_57137(page("pantheon.book.welcome.p6.head", class_124.field_1079,
                "pantheon.book.welcome.p6.body")));

        // The title is a literal string wrapped the same way as the pages; the content is attached
        // as a component to a fresh single book stack.
        class_9302 content = new class_9302(
                class_9262.method_57137(BOOK_TITLE), BOOK_AUTHOR, 0, pages, true);
        class_1799 stack = new class_1799(class_1802.field_8360);
        stack.method_57379(class_9334.field_49606, content);
        return stack;
    }

    /**
     * Joins a bold heading in the given colour, a blank line, and a body paragraph, each resolved
     * from its translation key.
     */
    private static class_2561 page(String headKey, class_124 headColor, String bodyKey) {
        return class_2561.method_43473()
                .method_10852(class_2561.method_43471(headKey).method_27695(headColor, class_124.field_1067))
                .method_10852(class_2561.method_43470("\n\n"))
                .method_10852(class_2561.method_43471(bodyKey).method_27692(class_124.field_1074));
    }

    /**
     * Draws a 3×3 grid, each row indented by two spaces: O A O on top and two rows of B beneath,
     * followed by one legend line per letter in the same colours as the grid.
     */
    private static class_2561 altarPage() {
        return class_2561.method_43473()
                .method_10852(class_2561.method_43471("pantheon.book.welcome.p4.head").method_27695(class_124.field_1079, class_124.field_1067))
                .method_10852(class_2561.method_43470("\n\n"))
                .method_10852(class_2561.method_43471("pantheon.book.welcome.p4.intro").method_27692(class_124.field_1074))
                .method_10852(class_2561.method_43470("\n\n  "))
                .method_10852(cell("O", class_124.field_1065)).method_10852(cell("A", class_124.field_1064)).method_10852(cell("O", class_124.field_1065))
                .method_10852(class_2561.method_43470("\n  "))
                .method_10852(cell("B", class_124.field_1063)).method_10852(cell("B", class_124.field_1063)).method_10852(cell("B", class_124.field_1063))
                .method_10852(class_2561.method_43470("\n  "))
                .method_10852(cell("B", class_124.field_1063)).method_10852(cell("B", class_124.field_1063)).method_10852(cell("B", class_124.field_1063))
                .method_10852(class_2561.method_43470("\n\n"))
                .method_10852(legend("O", class_124.field_1065, "pantheon.book.welcome.p4.legend.o"))
                .method_10852(legend("A", class_124.field_1064, "pantheon.book.welcome.p4.legend.a"))
                .method_10852(legend("B", class_124.field_1063, "pantheon.book.welcome.p4.legend.b"));
    }

    /**
     * Renders one grid cell as a bracketed letter, for example [O], with the letter bold in its
     * colour.
     */
    private static class_5250 cell(String letter, class_124 color) {
        return class_2561.method_43470("[").method_27692(class_124.field_1074)
                .method_10852(class_2561.method_43470(letter).method_27695(color, class_124.field_1067))
                .method_10852(class_2561.method_43470("]").method_27692(class_124.field_1074));
    }

    /**
     * One legend line, for example "O — " followed by the translated text; it ends with a newline
     * so the next entry starts on a fresh line.
     */
    private static class_5250 legend(String letter, class_124 color, String key) {
        return class_2561.method_43470(letter).method_27695(color, class_124.field_1067)
                .method_10852(class_2561.method_43470(" — ").method_27692(class_124.field_1074))
                .method_10852(class_2561.method_43471(key).method_27692(class_124.field_1074))
                .method_10852(class_2561.method_43470("\n"));
    }

    private static boolean isWelcomed(class_3222 player) {
        class_269 scoreboard = player.method_51469().method_14170();
        class_266 objective = scoreboard.method_1170(OBJECTIVE);
        // With no objective yet, nobody has been marked, so the player counts as new.
        if (objective == null) return false;
        class_9013 score = scoreboard.method_55430(player, objective);
        // A missing score or a score below 1 means not yet welcomed.
        return score != null && score.method_55397() >= 1;
    }

    private static void markWelcomed(class_3222 player) {
        class_269 scoreboard = player.method_51469().method_14170();
        class_266 objective = scoreboard.method_1170(OBJECTIVE);
        // The objective is created on the first welcome, under a fixed display name, and is reused
        // afterwards.
        if (objective == null) objective = scoreboard.method_1168(OBJECTIVE, class_274.field_1468,
                class_2561.method_43470("Panthéon : accueil"), class_274.class_275.field_1472, false, null);
        // The score is set to 1 rather than incremented, so marking the same player again has no
        // further effect.
        scoreboard.method_1180(player, objective).method_55410(1);
    }
}
