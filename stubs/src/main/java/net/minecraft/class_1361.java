// Stand-in for Minecraft's LookAtEntityGoal (intermediary class_1361): now and then looks at a nearby entity of a kind.
package net.minecraft;

import java.util.EnumSet;

public class class_1361 extends class_1352 {
    private final class_1308 mob;
    private final Class<? extends class_1309> targetType;
    private final float range;
    private class_1309 lookAt;
    private int lookTime;

    public class_1361(class_1308 mob, Class<? extends class_1309> targetType, float range) {
        this.mob = mob;
        this.targetType = targetType;
        this.range = range;
        method_6265(EnumSet.of(class_1352.class_4134.field_18406));
    }

    @Override
    public boolean method_6264() {
        if (mob.method_73183().field_9229.method_43057() >= 0.02F) return false;
        lookAt = mob.method_5968();
        if (lookAt == null) {
            double best = range * range;
            for (class_1309 e : mob.method_73183().method_8390(targetType, mob.method_5829().method_1009(range, 3.0, range), e -> e != mob && e.method_5805())) {
                double d = mob.method_5858(e);
                if (d <= best && !(e instanceof class_1657 p && p.method_7325())) { best = d; lookAt = e; }
            }
        }
        return lookAt != null;
    }

    @Override
    public boolean method_6266() {
        return lookAt != null && lookAt.method_5805() && mob.method_5858(lookAt) <= range * range && lookTime > 0;
    }

    @Override
    public void method_6269() { lookTime = 40 + mob.method_73183().field_9229.method_43048(40); }

    @Override
    public void method_6270() { lookAt = null; }

    @Override
    public void method_6268() {
        lookTime--;
        double dx = lookAt.method_23317() - mob.method_23317(), dz = lookAt.method_23321() - mob.method_23321();
        // This sets the head yaw at once and leaves pitch alone, unlike Minecraft's
        // LookAtEntityGoal, which turns the head gradually through the look control toward the
        // target's eye height.
        mob.method_5847((float) (Math.atan2(dz, dx) * 180.0 / Math.PI) - 90.0F);
    }
}
