// Stand-in for Minecraft's ActiveTargetGoal (intermediary class_1400): targets the nearest matching living entity in follow range.
package net.minecraft;

import java.util.EnumSet;

public class class_1400<T extends class_1309> extends class_1352 {
    private final class_1308 mob;
    private final Class<T> targetClass;
    private final int reciprocalChance;
    private final boolean checkVisibility;
    private final class_4051.class_10254 predicate;
    private class_1309 target;

    public class_1400(class_1308 mob, Class<T> targetClass, boolean checkVisibility) {
        this(mob, targetClass, 10, checkVisibility, false, null);
    }

    /**
     * The checkCanNavigate flag is ignored here, unlike Minecraft's ActiveTargetGoal, which then
     * drops targets the mob cannot path to.
     */
    public class_1400(class_1308 mob, Class<T> targetClass, int reciprocalChance, boolean checkVisibility, boolean checkCanNavigate,
                      class_4051.class_10254 predicate) {
        this.mob = mob;
        this.targetClass = targetClass;
        this.reciprocalChance = reciprocalChance;
        this.checkVisibility = checkVisibility;
        this.predicate = predicate;
        method_6265(EnumSet.of(class_1352.class_4134.field_18408));
    }

    @Override
    public boolean method_6264() {
        if (reciprocalChance > 0 && mob.method_73183().field_9229.method_43048(reciprocalChance) != 0) return false;
        if (!(mob.method_73183() instanceof class_3218 world)) return false;
        double range = mob.method_26825(class_5134.field_23717);
        target = null;
        double best = range * range;
        for (T e : world.method_8390(targetClass, mob.method_5829().method_1009(range, 4.0, range), e -> true)) {
            double d = mob.method_5858(e);
            if (d > best || !class_4051.attackable(mob, e)) continue;
            if (predicate != null && !predicate.test(e, world)) continue;
            if (checkVisibility && !mob.method_6057(e)) continue;
            best = d;
            target = e;
        }
        return target != null;
    }

    @Override
    public boolean method_6266() { return keepsTarget(mob, target); }

    @Override
    public void method_6269() { mob.method_5980(target); }

    @Override
    public void method_6270() {
        mob.method_5980(null);
        target = null;
    }

    /** TrackTargetGoal.shouldContinue: the mob still targets this entity, and it is alive, attackable and in follow range. */
    static boolean keepsTarget(class_1308 mob, class_1309 target) {
        // Unlike Minecraft's TrackTargetGoal, this never drops a target for staying out of sight,
        // even with visibility checks on.
        if (target == null || mob.method_5968() != target || !class_4051.attackable(mob, target)) return false;
        double range = mob.method_26825(class_5134.field_23717);
        return mob.method_5858(target) <= range * range;
    }
}
