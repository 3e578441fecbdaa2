// Stand-in for Minecraft's RevengeGoal (intermediary class_1399): targets the last entity that hurt the mob.
package net.minecraft;

import java.util.EnumSet;

public class class_1399 extends class_1352 {
    private final class_1314 mob;
    private final Class<?>[] noRevengeTypes;
    private int lastAttackedTime;

    public class_1399(class_1314 mob, Class<?>... noRevengeTypes) {
        this.mob = mob;
        this.noRevengeTypes = noRevengeTypes;
        method_6265(EnumSet.of(class_1352.class_4134.field_18408));
    }

    @Override
    public boolean method_6264() {
        class_1309 attacker = mob.method_6065();
        if (attacker == null || mob.method_6117() == lastAttackedTime || !class_4051.attackable(mob, attacker)) return false;
        for (Class<?> c : noRevengeTypes) if (c.isInstance(attacker)) return false;
        return true;
    }

    /**
     * This ends once the mob's latest attacker is no longer its target, while Minecraft's
     * TrackTargetGoal checks the mob's target alone.
     */
    @Override
    public boolean method_6266() { return class_1400.keepsTarget(mob, mob.method_6065()); }

    @Override
    public void method_6269() {
        mob.method_5980(mob.method_6065());
        lastAttackedTime = mob.method_6117();
    }

    @Override
    public void method_6270() { mob.method_5980(null); }
}
