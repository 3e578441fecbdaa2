// Stand-in for Minecraft's ProjectileAttackGoal (intermediary class_1380): keeps the target in range and shoots at it.
package net.minecraft;

import java.util.EnumSet;

public class class_1380 extends class_1352 {
    private final class_1603 owner;
    private final class_1308 mob;
    private final double speed;
    private final int interval;
    private final float maxRange;
    private int updateCountdown = -1;
    private int seenTicks;

    public class_1380(class_1603 owner, double speed, int interval, float maxRange) {
        if (!(owner instanceof class_1308 mob)) throw new IllegalArgumentException("ArrowAttackGoal requires Mob implements RangedAttackMob");
        this.owner = owner;
        this.mob = mob;
        this.speed = speed;
        this.interval = interval;
        this.maxRange = maxRange;
        method_6265(EnumSet.of(class_1352.class_4134.field_18405, class_1352.class_4134.field_18406));
    }

    /**
     * No continue override here: vanilla also keeps running while the target lives and navigation
     * is busy.
     */
    @Override
    public boolean method_6264() {
        class_1309 target = mob.method_5968();
        return target != null && target.method_5805();
    }

    @Override
    public void method_6269() { mob.method_19540(true); }

    @Override
    public void method_6270() {
        mob.method_19540(false);
        mob.method_5942().method_6340();
        seenTicks = 0;
        updateCountdown = -1;
    }

    @Override
    public void method_6268() {
        class_1309 target = mob.method_5968();
        if (target == null) return;
        double distSq = mob.method_5858(target);
        boolean sees = mob.method_6057(target);
        seenTicks = sees ? seenTicks + 1 : 0;
        if (distSq <= maxRange * maxRange && seenTicks >= 5) mob.method_5942().method_6340();
        else mob.method_5942().method_6335(target, speed);
        mob.faceTowards(target.method_23317(), target.method_23321());
        if (--updateCountdown == 0) {
            if (!sees) return;
            float f = (float) Math.sqrt(distSq) / maxRange;
            owner.method_7105(target, Math.max(0.1F, Math.min(1.0F, f)));
            updateCountdown = interval;
        } else if (updateCountdown < 0) {
            updateCountdown = interval;
        }
    }
}
