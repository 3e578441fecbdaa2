// Stand-in for Minecraft's MeleeAttackGoal (intermediary class_1366): walks straight at the target and hits it in reach.
package net.minecraft;

import java.util.EnumSet;

public class class_1366 extends class_1352 {
    private final class_1314 mob;
    private final double speed;
    private final boolean pauseWhenMobIdle;
    private int cooldown;

    public class_1366(class_1314 mob, double speed, boolean pauseWhenMobIdle) {
        this.mob = mob;
        this.speed = speed;
        this.pauseWhenMobIdle = pauseWhenMobIdle;
        method_6265(EnumSet.of(class_1352.class_4134.field_18405, class_1352.class_4134.field_18406));
    }

    @Override
    public boolean method_6264() {
        // This starts whenever a live target exists, while Minecraft's MeleeAttackGoal also
        // throttles this check and needs a found path or the target within attack range.
        class_1309 target = mob.method_5968();
        return target != null && target.method_5805();
    }

    @Override
    public boolean method_6266() {
        class_1309 target = mob.method_5968();
        return target != null && target.method_5805() && class_4051.attackable(mob, target)
                && (pauseWhenMobIdle || !mob.method_5942().method_6357());
    }

    @Override
    public void method_6269() {
        mob.method_5942().method_6335(mob.method_5968(), speed);
        mob.method_19540(true);
        cooldown = 0;
    }

    @Override
    public void method_6270() {
        mob.method_5942().method_6340();
        mob.method_19540(false);
    }

    @Override
    public void method_6268() {
        class_1309 target = mob.method_5968();
        if (target == null) return;
        mob.faceTowards(target.method_23317(), target.method_23321());
        // This re-aims only once navigation has stopped, unlike Minecraft's goal, which repaths on
        // a countdown every few ticks.
        if (mob.method_5942().method_6357()) mob.method_5942().method_6335(target, speed);
        cooldown = Math.max(cooldown - 1, 0);
        boolean inReach = mob.method_5829().method_1009(0.8281, 0.0, 0.8281).method_994(target.method_5829());
        if (inReach && cooldown <= 0 && mob.method_73183() instanceof class_3218 world) {
            cooldown = 20;
            mob.method_6121(world, target);
        }
    }
}
