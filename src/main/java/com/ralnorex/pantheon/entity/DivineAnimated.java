package com.ralnorex.pantheon.entity;

/**
 * Gods with named moves animate through a DATA-backed event state: a synced DATA id plus a start tick,
 * from which the age of the current move is derived. Timed moves stamp a duration so the animation
 * returns to idle on time.
 */
public interface DivineAnimated {
    /** 0 = idle; nonzero = which move is playing (god-specific constant). */
    byte divineAnim();

    /** Ticks elapsed since the current move began (0 at the moment it starts). */
    int divineAnimAge();

    /** Begin move {@code id}; {@code durationTicks} > 0 auto-returns to idle that many ticks later,
     *  {@code <= 0} holds until explicitly ended with {@code startDivineAnim(0, 0)}. */
    void startDivineAnim(byte id, int durationTicks);
}
