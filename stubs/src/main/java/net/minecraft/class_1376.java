// Stand-in for Minecraft's LookAroundGoal (intermediary class_1376): an idle mob now and then turns its head about.
package net.minecraft;

import java.util.EnumSet;

public class class_1376 extends class_1352 {
    private final class_1308 mob;
    private int lookTime;
    private float headYaw;

    public class_1376(class_1308 mob) {
        this.mob = mob;
        method_6265(EnumSet.of(class_1352.class_4134.field_18405, class_1352.class_4134.field_18406));
    }

    @Override
    public boolean method_6264() { return mob.method_73183().field_9229.method_43057() < 0.02F; }

    @Override
    public boolean method_6266() { return lookTime >= 0; }

    @Override
    public void method_6269() {
        headYaw = mob.method_36454() + mob.method_73183().field_9229.method_43057() * 180.0F - 90.0F;
        lookTime = 20 + mob.method_73183().field_9229.method_43048(20);
    }

    @Override
    public void method_6268() {
        lookTime--;
        // This sets the head yaw at once, while Minecraft's LookAroundGoal aims the look control
        // at a random point around the mob.
        mob.method_5847(headYaw);
    }
}
