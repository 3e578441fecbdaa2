// Stand-in for Minecraft's WitherSkeletonEntity (intermediary class_1639): a melee monster whose blows wither.
package net.minecraft;

public class class_1639 extends class_1588 {
    public class_1639(class_1299<? extends class_1639> type, class_1937 world) {
        super(type, world);
    }

    /**
     * Only melee goals, unlike Minecraft's skeletons, which also flee wolves.
     */
    @Override
    protected void method_5959() { class_1642.meleeGoals(this, 1.0); }

    @Override
    public boolean method_6121(class_3218 world, class_1297 target) {
        boolean hit = super.method_6121(world, target);
        if (hit && target instanceof class_1309 living) living.method_6092(new class_1293(class_1294.field_5920, 200, 0));
        return hit;
    }
}
