// Stand-in for Minecraft's TargetPredicate (intermediary class_4051): which living entities a mob may pick as target.
package net.minecraft;

public final class class_4051 {
    private class_4051() {}

    /** TargetPredicate.EntityPredicate. */
    @FunctionalInterface
    public interface class_10254 {
        boolean test(class_1309 target, class_3218 world);
    }

    /** Whether {@code mob} may attack {@code target} at all: alive, not itself, not a creative or spectator player. */
    static boolean attackable(class_1308 mob, class_1309 target) {
        if (target == mob || !target.method_5805() || target.method_5655()) return false;
        return !(target instanceof class_1657 p) || !(p.method_68878() || p.method_7325());
    }
}
