package com.ralnorex.pantheon.entity.moves;

import com.ralnorex.pantheon.entity.OlympianBoss;
import com.ralnorex.pantheon.entity.OlympianBossProfile;

import net.minecraft.class_1309;
import net.minecraft.class_3218;

/**
 * Contract for a god's move list. A god owns its full arsenal, including
 * cooldowns, telegraph timers and per-phase escalation. Moves build on {@link DivineMoves}.
 */
public interface GodMoves {

    /** One server tick of the god's attacking state. */
    void serverTick(OlympianBoss god, class_3218 level, class_1309 target);

    /** Returns the move list for a profile, or null for Athena, which has none here. */
    static GodMoves forProfile(OlympianBossProfile profile) {
        return switch (profile) {
            case HESTIA -> new HestiaMoves();
            case DEMETER -> new DemeterMoves();
            case APHRODITE -> new AphroditeMoves();
            case ARES -> new AresMoves();
            case APOLLO -> new ApolloMoves();
            case ZEUS -> new ZeusMoves();
            case POSEIDON -> new PoseidonMoves();
            case ATHENA -> null;
            case HERMES -> new HermesMoves();
            case HERA -> new HeraMoves();
            case HADES -> new HadesMoves();
        };
    }

}
