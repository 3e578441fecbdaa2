package com.ralnorex.pantheon.item;

/** The god whose power a divine weapon channels. */
public enum DivinePower {
    /**
     * Every constant needs a case in both switches in DivineWeaponItem, because their switch
     * expressions must be exhaustive.
     */
    ZEUS, HERA, POSEIDON, DEMETER, HESTIA, APOLLO,
    ARES, APHRODITE, ATHENA, HEPHAESTUS, HERMES, HADES
}
