// Stand-in for Minecraft's WanderAroundFarGoal (intermediary class_1394): an idle mob now and then turns to a new heading.
package net.minecraft;

import java.util.EnumSet;

public class class_1394 extends class_1352 {
    private final class_1314 mob;
    private final double speed;

    public class_1394(class_1314 mob, double speed) {
        this.mob = mob;
        this.speed = speed;
        method_6265(EnumSet.of(class_1352.class_4134.field_18405));
    }

    @Override
    public boolean method_6264() {
        return mob.method_5968() == null && speed > 0 && mob.method_73183().field_9229.method_43048(120) == 0;
    }

    /**
     * Vanilla walks to a chosen far spot and runs until navigation idles.
     */
    @Override
    public boolean method_6266() { return false; }

    @Override
    public void method_6269() {
        float yaw = mob.method_73183().field_9229.method_43057() * 360.0F - 180.0F;
        mob.method_36456(yaw);
        mob.method_5636(yaw);
        mob.method_5847(yaw);
    }
}
