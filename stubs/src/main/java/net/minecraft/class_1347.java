// Stand-in for Minecraft's SwimGoal (intermediary class_1347): keeps a mob afloat in a fluid (a non-air block it is not standing on).
package net.minecraft;

import java.util.EnumSet;

public class class_1347 extends class_1352 {
    private final class_1308 mob;

    public class_1347(class_1308 mob) {
        this.mob = mob;
        method_6265(EnumSet.of(class_1352.class_4134.field_18407));
    }

    @Override
    public boolean method_6264() {
        if (mob.method_24828()) return false;
        class_2680 state = mob.method_73183().method_8320(class_2338.method_49637(mob.method_23317(), mob.method_23318() + 0.2, mob.method_23321()));
        return !state.method_26215() && !state.method_51366();
    }

    @Override
    public void method_6268() {
        class_243 v = mob.method_18798();
        // Vanilla activates the jump control here instead of setting velocity.
        if (mob.method_73183().field_9229.method_43057() < 0.8F) mob.method_18800(v.field_1352, Math.max(v.field_1351, 0.04) + 0.04, v.field_1350);
    }
}
