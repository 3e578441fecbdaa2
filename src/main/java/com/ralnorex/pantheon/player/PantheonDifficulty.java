package com.ralnorex.pantheon.player;

import com.ralnorex.pantheon.entity.Artemis;
import com.ralnorex.pantheon.entity.Athena;
import com.ralnorex.pantheon.entity.Hephaestus;
import com.ralnorex.pantheon.entity.OlympianBoss;

import java.util.Locale;

import net.minecraft.class_124;
import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_238;
import net.minecraft.class_2558;
import net.minecraft.class_2561;
import net.minecraft.class_266;
import net.minecraft.class_269;
import net.minecraft.class_274;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_5250;
import net.minecraft.class_9013;

/**
 * Trial difficulty chosen by each player (command
 * {@code /pantheon difficulty <key>}). Scales the damage <em>dealt</em> to
 * the player and the damage <em>taken</em> from the player's attacks.
 * <p>
 * The choice is stored as a scoreboard player score so it persists across
 * restarts.
 */
public enum PantheonDifficulty {

    /**
     * Arguments are the stored id, the display name, the factor for damage dealt to the player,
     * the factor for damage taken from the player's attacks, the chat colour, and the blurb. For
     * example, on MORTEL a 10-point hit on the player becomes 5, and a 10-point hit by the player
     * becomes 14.
     */
    MORTEL(1, "Mortel", 0.5f, 1.4f, class_124.field_1060,
            "la clémence des dieux — pour découvrir l'ascension"),
    HEROS(2, "Héros", 1.0f, 1.0f, class_124.field_1065,
            "l'épreuve véritable, telle que les Moires l'ont tissée"),
    OLYMPIEN(3, "Olympien", 1.6f, 0.65f, class_124.field_1061,
            "la pleine colère du panthéon — gloire ou cendres");

    /** Scoreboard objective holding the chosen difficulty id, one score per player. */
    public static final String OBJECTIVE = "pantheon_diff";

    /**
     * The id is the value written to the scoreboard. Ids must stay unique and within 1..3, the
     * range that hasChosen accepts.
     */
    private final int id;
    private final String displayName;
    private final float dealt;
    private final float taken;
    private final class_124 color;
    private final String blurb;

    PantheonDifficulty(int id, String displayName, float dealt, float taken,
                       class_124 color, String blurb) {
        this.id = id;
        this.displayName = displayName;
        this.dealt = dealt;
        this.taken = taken;
        this.color = color;
        this.blurb = blurb;
    }

    public String displayName() { return displayName; }
    public class_124 color() { return color; }
    public String blurb() { return blurb; }

    /**
     * The lowercase enum name is used in three places: the command argument, the clickable
     * command, and the translation key prefix. Renaming a constant changes all three.
     */
    public String commandKey() {
        return name().toLowerCase(Locale.ROOT);
    }

    /**
     * Translatable display name. The {@code .upper} variant is the all-caps
     * form of the same name.
     */
    public class_5250 title() {
        return class_2561.method_43471("pantheon.difficulty." + commandKey());
    }

    public class_5250 titleUpper() {
        return class_2561.method_43471("pantheon.difficulty." + commandKey() + ".upper");
    }

    public class_5250 blurbText() {
        return class_2561.method_43471("pantheon.difficulty." + commandKey() + ".blurb");
    }

    /**
     * Matching ignores case. Returns null for an unknown key, so callers must handle null.
     */
    public static PantheonDifficulty byKey(String key) {
        for (PantheonDifficulty d : values()) {
            if (d.commandKey().equalsIgnoreCase(key)) return d;
        }
        return null;
    }

    /** The player's current difficulty; unset players default to {@link #HEROS}. */
    public static PantheonDifficulty get(class_3222 player) {
        // The scoreboard belongs to the player's server. The choice is kept per player name and
        // not per world.
        class_269 sb = player.method_51469().method_14170();
        class_266 obj = sb.method_1170(OBJECTIVE);
        if (obj == null) return HEROS;
        class_9013 info = sb.method_55430(player, obj);
        if (info == null) return HEROS;
        // A stored score that matches no id falls back to HEROS. hasChosen still reports such a
        // player as not having chosen.
        for (PantheonDifficulty d : values()) {
            if (d.id == info.method_55397()) return d;
        }
        return HEROS;
    }

    /** Whether the player has chosen a difficulty yet. */
    public static boolean hasChosen(class_3222 player) {
        class_269 sb = player.method_51469().method_14170();
        class_266 obj = sb.method_1170(OBJECTIVE);
        if (obj == null) return false;
        class_9013 info = sb.method_55430(player, obj);
        // Scores outside 1..3 count as unchosen. If an id is added, this bound has to widen with
        // it.
        return info != null && info.method_55397() >= 1 && info.method_55397() <= 3;
    }

    /** Sets the player's difficulty; same as {@link #select}. */
    public static void set(class_3222 player, PantheonDifficulty difficulty) {
        select(player, difficulty);
    }

    /** Records the choice and announces it. */
    public static void select(class_3222 player, PantheonDifficulty difficulty) {
        class_269 sb = player.method_51469().method_14170();
        class_266 obj = sb.method_1170(OBJECTIVE);
        // The objective is created lazily the first time anyone chooses, with a dummy criterion.
        // The false argument and null set no auto-update and no number format.
        if (obj == null) {
            obj = sb.method_1168(OBJECTIVE, class_274.field_1468,
                    class_2561.method_43470("Épreuve du Panthéon"),
                    class_274.class_275.field_1472, false, null);
        }
        // Writing the score is what makes the choice persist. The chat message below only
        // announces it.
        sb.method_1180(player, obj).method_55410(difficulty.id);
        player.method_64398(class_2561.method_43471("pantheon.difficulty.chosen")
                .method_27692(class_124.field_1080)
                .method_10852(difficulty.title()
                        .method_27695(difficulty.color, class_124.field_1067))
                .method_10852(class_2561.method_43470(" — ").method_27692(class_124.field_1080))
                .method_10852(difficulty.blurbText().method_27692(class_124.field_1080)));
    }

    /**
     * Whether a divine opponent (Artemis, Athena, Hephaestus or any Olympian)
     * is currently alive within 64 blocks.
     */
    public static boolean divineBattleNearby(class_3222 player) {
        // Returns false if the player's world is not a server world.
        if (!((Object) player.method_51469() instanceof class_3218 level)) return false;
        // Expands the player's bounding box by 64 blocks on every axis. The search area is
        // therefore a cube, not a sphere.
        class_238 box = player.method_5829().method_1014(64.0);
        return !level.method_8390(class_1309.class, box,
                e -> e.method_5805()
                        && (e instanceof OlympianBoss || e instanceof Artemis
                        || e instanceof Athena || e instanceof Hephaestus)).isEmpty();
    }

    /**
     * A player who already chose is reminded of their current difficulty;
     * otherwise the chooser prompt is shown.
     */
    public static void promptIfNeeded(class_3222 player) {
        // A player who has already chosen only gets a reminder. The chooser appears only for
        // unchosen players.
        if (hasChosen(player)) {
            PantheonDifficulty d = get(player);
            player.method_64398(class_2561.method_43471("pantheon.difficulty.current")
                    .method_27692(class_124.field_1063)
                    .method_10852(d.title().method_27692(d.color))
                    .method_10852(class_2561.method_43471("pantheon.difficulty.change_hint")
                            .method_27692(class_124.field_1063)));
            return;
        }
        prompt(player);
    }

    /**
     * Sends the difficulty chooser to chat: one clickable button per
     * difficulty, each running {@code /pantheon difficulty <key>}.
     */
    public static void prompt(class_3222 player) {
        player.method_64398(class_2561.method_43471("pantheon.difficulty.prompt_title")
                .method_27695(class_124.field_1065, class_124.field_1067));
        player.method_64398(class_2561.method_43471("pantheon.difficulty.prompt_body")
                .method_27692(class_124.field_1068));
        class_5250 row = class_2561.method_43470("   ");
        for (PantheonDifficulty d : values()) {
            // Each button runs the command without a leading slash, and that command must match
            // the registered difficulty subcommand.
            row.method_10852(class_2561.method_43470("[ ").method_10852(d.title())
                    .method_10852(class_2561.method_43470(" ]"))
                    .method_27694(s -> s.method_10977(d.color).method_10982(true)
                            .method_10958(new class_2558.class_10609(
                                    "pantheon difficulty " + d.commandKey()))));
            row.method_10852(class_2561.method_43470("   "));
        }
        player.method_64398(row);
        player.method_64398(class_2561.method_43471("pantheon.difficulty.prompt_hint")
                .method_27692(class_124.field_1063));
    }

    /** Multiplier applied to damage <em>dealt</em> to a target that is a player. */
    public static float dealtFactor(class_1297 target) {
        // Only player targets are scaled. All other entities keep a factor of 1.
        return target instanceof class_3222 p ? get(p).dealt : 1.0f;
    }

    /** Multiplier applied to damage <em>taken</em> when the attacker is a player. */
    public static float takenFactor(class_1282 source) {
        // Scaling depends on the entity behind the source. A projectile shot by a player counts as
        // that player's attack; damage with no attacker stays at a factor of 1.
        return source.method_5529() instanceof class_3222 p ? get(p).taken : 1.0f;
    }
}
