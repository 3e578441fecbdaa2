/*
 * Holds one dominion per god, reached from a Pantheon value through of() and coloured by
 * beamColor().
 */
package com.ralnorex.pantheon.item;

import com.ralnorex.pantheon.god.Pantheon;

/**
 * Les dominions divines du Panthéon, une par dieu ({@link #of(Pantheon)}).
 */
public enum DivineDominion {
    /**
     * Declared in a different order from Pantheon, so code must map through of() rather than by
     * ordinal.
     */
    ZEUS, POSEIDON, APOLLO, HADES, DEMETER, HESTIA, HERMES, ARES, HERA, ATHENA, APHRODITE, HEPHAESTUS, ARTEMIS;

    /** Teinte RVB de son faisceau. */
    public int beamColor() {
        return switch (this) {
            // Same values as Pantheon.veilColor() for the matching god; both must change together
            // to stay consistent.
            case ZEUS -> 0xE8E8FF;
            case POSEIDON -> 0x2FB8C8;
            case APOLLO -> 0xFFDD55;
            case HADES -> 0x48B8D0;
            case DEMETER -> 0xE8C34A;
            case HESTIA -> 0xFFA03C;
            case HERMES -> 0x50E88C;
            case ARES -> 0xD8302E;
            case HERA -> 0xC26AE8;
            case ATHENA -> 0x5A82E8;
            case APHRODITE -> 0xFF9EC8;
            case HEPHAESTUS -> 0xFF5A26;
            case ARTEMIS -> 0x9FD8FF;
        };
    }

    public static DivineDominion of(Pantheon god) {
        // Exhaustive switch with no default, so a new Pantheon constant fails to compile until it
        // is mapped; APOLLON and HEPHAISTOS map to the English-spelled APOLLO and HEPHAESTUS.
        return switch (god) {
            case ZEUS -> ZEUS;
            case HERA -> HERA;
            case POSEIDON -> POSEIDON;
            case DEMETER -> DEMETER;
            case HESTIA -> HESTIA;
            case APOLLON -> APOLLO;
            case ARTEMIS -> ARTEMIS;
            case ARES -> ARES;
            case APHRODITE -> APHRODITE;
            case ATHENA -> ATHENA;
            case HEPHAISTOS -> HEPHAESTUS;
            case HERMES -> HERMES;
            case HADES -> HADES;
        };
    }
}
