// Stand-in for Minecraft's BiomeTags (intermediary class_6908), with vanilla contents.
package net.minecraft;

public final class class_6908 {
    private class_6908() {}

    /**
     * Membership is fixed by these add calls at class load, where the game fills tags from data
     * packs.
     */
    public static final class_6862<class_1959> field_36509 = of("is_ocean").add("ocean", "deep_ocean", "frozen_ocean",
            "deep_frozen_ocean", "cold_ocean", "deep_cold_ocean", "lukewarm_ocean", "deep_lukewarm_ocean", "warm_ocean");
    public static final class_6862<class_1959> field_36512 = of("is_mountain").add("meadow", "frozen_peaks", "jagged_peaks",
            "stony_peaks", "snowy_slopes", "cherry_grove");
    public static final class_6862<class_1959> field_36515 = of("is_taiga").add("taiga", "snowy_taiga",
            "old_growth_pine_taiga", "old_growth_spruce_taiga");
    public static final class_6862<class_1959> field_36518 = of("is_nether").add("nether_wastes", "soul_sand_valley",
            "crimson_forest", "warped_forest", "basalt_deltas");

    private static class_6862<class_1959> of(String path) {
        return class_6862.method_40092(class_7924.field_41236, class_2960.method_60655("minecraft", path));
    }
}
