/*
 * Lists the thirteen gods in temple order, each with a floor number, a display name and a title,
 * and derives everything else per god from the constant itself. entityPath() is the shared key:
 * dimension() builds and caches a registry key from it, temple() looks that key up on the server,
 * and godName() and godTitle() turn it into translation keys. next() and atFloor() walk the
 * floors, so floors must stay 0 to 12 with no gaps, in declaration order. The colour, block and
 * boss-type switches have no default, so a new constant does not compile until each of them gets a
 * case.
 */
package com.ralnorex.pantheon.god;

import com.ralnorex.pantheon.PantheonMod;
import com.ralnorex.pantheon.entity.PantheonEntities;

import java.util.Locale;

import net.minecraft.class_124;
import net.minecraft.class_1299;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_5250;
import net.minecraft.class_5321;
import net.minecraft.class_7924;
import net.minecraft.server.MinecraftServer;

/**
 * Les treize dieux du Panthéon. {@link #floor()} donne l'étage du dieu
 * (0 = Hestia ; 12 = Hadès). La traversée de temple suit cet ordre via
 * {@link #next()}.
 */
public enum Pantheon {
    HESTIA(0, "Hestia", "Déesse du foyer"),
    DEMETER(1, "Déméter", "Déesse des moissons"),
    APHRODITE(2, "Aphrodite", "Déesse de l'amour"),
    HEPHAISTOS(3, "Héphaïstos", "Dieu de la forge"),
    HERMES(4, "Hermès", "Messager des dieux"),
    ARES(5, "Arès", "Dieu de la guerre"),
    ARTEMIS(6, "Artémis", "Déesse de la chasse"),
    APOLLON(7, "Apollon", "Dieu du soleil"),
    ATHENA(8, "Athéna", "Déesse de la sagesse"),
    HERA(9, "Héra", "Reine des dieux"),
    POSEIDON(10, "Poséidon", "Dieu des mers"),
    ZEUS(11, "Zeus", "Roi de l'Olympe"),
    HADES(12, "Hadès", "Roi des Enfers");

    /**
     * Floor index read by next() and atFloor(); the constants carry 0 through 12, one each.
     */
    private final int floor;
    private final String displayName;
    private final String title;
    /**
     * Built lazily by dimension() and kept per constant, so it is not final and stays null until
     * first requested.
     */
    private class_5321<class_1937> dimensionKey;

    Pantheon(int floor, String displayName, String title) {
        this.floor = floor;
        this.displayName = displayName;
        this.title = title;
    }

    public int floor() {
        return floor;
    }

    public String displayName() {
        return displayName;
    }

    public String title() {
        return title;
    }

    /** Chemin de ressource utilisé pour l'entité, la dimension et les traductions. */
    public String entityPath() {
        // Lowercases with Locale.ROOT so the path does not depend on the JVM's default locale;
        // only HEPHAISTOS and APOLLON take an English spelling, "hephaestus" and "apollo", while
        // for example HERMES gives "hermes".
        return switch (this) {
            case HEPHAISTOS -> "hephaestus";
            case APOLLON -> "apollo";
            default -> name().toLowerCase(Locale.ROOT);
        };
    }

    public class_5321<class_1937> dimension() {
        // The first call creates the key from PantheonMod.id(entityPath()) under
        // class_7924.field_41223; later calls return that same instance.
        if (dimensionKey == null) {
            dimensionKey = class_5321.method_29179(class_7924.field_41223, PantheonMod.id(entityPath()));
        }
        return dimensionKey;
    }

    public class_3218 temple(MinecraftServer server) {
        // Resolves the god's own dimension on the given server through dimension().
        return server.method_3847(dimension());
    }

    /** Le dieu de l'étage suivant, ou {@code null} après Hadès. */
    public Pantheon next() {
        // Relies on floors running 0 to values().length - 1: ZEUS (11) checks 12 < 13 and returns
        // atFloor(12), HADES; HADES checks 13 < 13 and gets null.
        return floor + 1 < values().length ? atFloor(floor + 1) : null;
    }

    public class_124 color() {
        // Hestia and Zeus share one value here, as do Déméter and Apollon.
        return switch (this) {
            case HESTIA -> class_124.field_1065;
            case DEMETER -> class_124.field_1054;
            case APHRODITE -> class_124.field_1076;
            case HEPHAISTOS -> class_124.field_1061;
            case HERMES -> class_124.field_1060;
            case ARES -> class_124.field_1079;
            case ARTEMIS -> class_124.field_1075;
            case APOLLON -> class_124.field_1054;
            case ATHENA -> class_124.field_1078;
            case HERA -> class_124.field_1064;
            case POSEIDON -> class_124.field_1062;
            case ZEUS -> class_124.field_1065;
            case HADES -> class_124.field_1063;
        };
    }

    /** Couleur RVB du voile du dieu. */
    public int veilColor() {
        // Same RGB values as DivineDominion.beamColor() for the matching god, for example 0xFFA03C
        // for Hestia in both.
        return switch (this) {
            case HESTIA -> 0xFFA03C;
            case DEMETER -> 0xE8C34A;
            case APHRODITE -> 0xFF9EC8;
            case HEPHAISTOS -> 0xFF5A26;
            case HERMES -> 0x50E88C;
            case ARES -> 0xD8302E;
            case ARTEMIS -> 0x9FD8FF;
            case APOLLON -> 0xFFDD55;
            case ATHENA -> 0x5A82E8;
            case HERA -> 0xC26AE8;
            case POSEIDON -> 0x2FB8C8;
            case ZEUS -> 0xE8E8FF;
            case HADES -> 0x48B8D0;
        };
    }

    public class_1299<?> bossType() {
        // The boss entity constants follow the English spelling used by entityPath(), such as
        // HEPHAESTUS and APOLLO.
        return switch (this) {
            case HESTIA -> PantheonEntities.HESTIA;
            case DEMETER -> PantheonEntities.DEMETER;
            case APHRODITE -> PantheonEntities.APHRODITE;
            case HEPHAISTOS -> PantheonEntities.HEPHAESTUS;
            case HERMES -> PantheonEntities.HERMES;
            case ARES -> PantheonEntities.ARES;
            case ARTEMIS -> PantheonEntities.ARTEMIS;
            case APOLLON -> PantheonEntities.APOLLO;
            case ATHENA -> PantheonEntities.ATHENA;
            case HERA -> PantheonEntities.HERA;
            case POSEIDON -> PantheonEntities.POSEIDON;
            case ZEUS -> PantheonEntities.ZEUS;
            case HADES -> PantheonEntities.HADES;
        };
    }

    /** Nom traduit du dieu. */
    public class_5250 godName() {
        // For HEPHAISTOS this looks up "entity.pantheon.hephaestus".
        return class_2561.method_43471("entity.pantheon." + entityPath());
    }

    /** Titre traduit du dieu. */
    public class_5250 godTitle() {
        // Same path as godName() under another prefix, e.g. "pantheon.god.title.apollo".
        return class_2561.method_43471("pantheon.god.title." + entityPath());
    }

    /**
     * Bloc d'accentuation du dieu.
     */
    public class_2680 accent() {
        // Each case returns a block's default state; APOLLON and ZEUS share the same block.
        return switch (this) {
            case HESTIA -> class_2246.field_10171.method_9564();
            case DEMETER -> class_2246.field_10359.method_9564();
            case APHRODITE -> class_2246.field_10434.method_9564();
            case HEPHAISTOS -> class_2246.field_10535.method_9564();
            case HERMES -> class_2246.field_10234.method_9564();
            case ARES -> class_2246.field_10002.method_9564();
            case ARTEMIS -> class_2246.field_10166.method_9564();
            case APOLLON -> class_2246.field_10205.method_9564();
            case ATHENA -> class_2246.field_10441.method_9564();
            case HERA -> class_2246.field_10201.method_9564();
            case POSEIDON -> class_2246.field_10006.method_9564();
            case ZEUS -> class_2246.field_10205.method_9564();
            case HADES -> class_2246.field_22423.method_9564();
        };
    }

    /**
     * Bloc de la frise du fronton.
     */
    public class_2680 friezeBlock() {
        // APOLLON, ZEUS, POSEIDON and HADES reuse the block that accent() also returns for them;
        // the other nine differ from their accent.
        return switch (this) {
            case HESTIA -> class_2246.field_10280.method_9564();
            case DEMETER -> class_2246.field_10096.method_9564();
            case APHRODITE -> class_2246.field_10567.method_9564();
            case HEPHAISTOS -> class_2246.field_10383.method_9564();
            case HERMES -> class_2246.field_10046.method_9564();
            case ARES -> class_2246.field_10058.method_9564();
            case ARTEMIS -> class_2246.field_10595.method_9564();
            case APOLLON -> class_2246.field_10205.method_9564();
            case ATHENA -> class_2246.field_10345.method_9564();
            case HERA -> class_2246.field_10426.method_9564();
            case POSEIDON -> class_2246.field_10006.method_9564();
            case ZEUS -> class_2246.field_10205.method_9564();
            case HADES -> class_2246.field_22423.method_9564();
        };
    }

    /** Le dieu d'un étage donné. */
    public static Pantheon atFloor(int floor) {
        // Linear scan over the thirteen constants; any floor outside 0 to 12, such as -1 or 13,
        // falls through to the throw below.
        for (Pantheon p : values()) {
            if (p.floor == floor) {
                return p;
            }
        }
        throw new IllegalArgumentException("Étage hors bornes : " + floor);
    }
}
