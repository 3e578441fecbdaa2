package com.ralnorex.pantheon.world;

import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2680;
import net.minecraft.class_2741;
import net.minecraft.class_2760;
import net.minecraft.class_3218;

/**
 * Placement helpers shared by the temples, the gates and the boss aura.
 *
 * <p>Every block goes in with flag 2 (clients told, no neighbour updates), so a temple is
 * laid exactly as written.
 */
public final class Build {
    private Build() {}

    public static void set(class_3218 level, int x, int y, int z, class_2680 state) {
        set(level, new class_2338(x, y, z), state);
    }

    public static void set(class_3218 level, class_2338 pos, class_2680 state) {
        level.method_8652(pos, state, 2);
    }

    /** Fills the box between both corners, inclusive, in any corner order. */
    public static void fill(class_3218 level, int x0, int y0, int z0, int x1, int y1, int z1, class_2680 state) {
        // The bounds are read again on each pass but never change: x0 = 3, x1 = 1 still visits 1,
        // 2, 3. Equal corners fill one block.
        for (int x = Math.min(x0, x1); x <= Math.max(x0, x1); x++)
            for (int y = Math.min(y0, y1); y <= Math.max(y0, y1); y++)
                for (int z = Math.min(z0, z1); z <= Math.max(z0, z1); z++)
                    set(level, x, y, z, state);
    }

    /** The four side walls of the box, inclusive; floor and ceiling stay open. */
    public static void walls(class_3218 level, int x0, int y0, int z0, int x1, int y1, int z1, class_2680 state) {
        // Only x and z are ordered here; the y range goes to fill as given, and fill orders it
        // itself.
        int xa = Math.min(x0, x1), xb = Math.max(x0, x1), za = Math.min(z0, z1), zb = Math.max(z0, z1);
        // Each corner column is written by two of these fills. A box one block wide makes two
        // fills coincide, and then the whole box is filled.
        fill(level, xa, y0, za, xb, y1, za, state);
        fill(level, xa, y0, zb, xb, y1, zb, state);
        fill(level, xa, y0, za, xa, y1, zb, state);
        fill(level, xb, y0, za, xb, y1, zb, state);
    }

    /**
     * Inclusive at both ends, in either order; y0 = y1 places a single block.
     */
    public static void column(class_3218 level, int x, int y0, int y1, int z, class_2680 state) {
        fill(level, x, y0, z, x, y1, z, state);
    }

    /** The block's state laid along the given axis. */
    public static class_2680 pillar(class_2248 block, class_2350.class_2351 axis) {
        return block.method_9564().method_11657(class_2741.field_12496, axis);
    }

    /** The block's stair facing that way, upside down when inverted. */
    public static class_2680 stair(class_2248 block, class_2350 facing, boolean inverted) {
        return block.method_9564().method_11657(class_2741.field_12481, facing)
                .method_11657(class_2741.field_12518, inverted ? class_2760.field_12619 : class_2760.field_12617);
    }
}
