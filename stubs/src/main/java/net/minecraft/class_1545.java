// Stand-in for Minecraft's BlazeEntity (intermediary class_1545): a fire-immune monster whose blows set targets alight.
package net.minecraft;

public class class_1545 extends class_1588 {
    public class_1545(class_1299<? extends class_1545> type, class_1937 world) {
        super(type, world);
    }

    /**
     * The game's blaze shoots fireballs.
     */
    @Override
    protected void method_5959() { class_1642.meleeGoals(this, 1.0); }

    @Override
    public boolean method_6121(class_3218 world, class_1297 target) {
        boolean hit = super.method_6121(world, target);
        if (hit) target.method_5639(5.0F);
        return hit;
    }
}
