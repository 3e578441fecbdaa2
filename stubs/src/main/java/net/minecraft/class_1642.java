// Stand-in for Minecraft's ZombieEntity (intermediary class_1642): a melee monster that hunts players.
package net.minecraft;

public class class_1642 extends class_1588 {
    private boolean baby;

    public class_1642(class_1299<? extends class_1642> type, class_1937 world) {
        super(type, world);
    }

    /** The plain goals of a melee monster: swim, fight, look about; take revenge, then hunt players. */
    static void meleeGoals(class_1314 mob, double speed) {
        mob.field_6201.method_6277(0, new class_1347(mob));
        mob.field_6201.method_6277(2, new class_1366(mob, speed, false));
        mob.field_6201.method_6277(7, new class_1394(mob, speed));
        mob.field_6201.method_6277(8, new class_1361(mob, class_1657.class, 8.0F));
        mob.field_6201.method_6277(8, new class_1376(mob));
        mob.field_6185.method_6277(1, new class_1399(mob));
        mob.field_6185.method_6277(2, new class_1400<>(mob, class_1657.class, true));
    }

    /**
     * The game's zombie also hunts villagers, iron golems and turtles.
     */
    @Override
    protected void method_5959() { meleeGoals(this, 1.0); }

    /** setBaby. */
    public void method_7217(boolean baby) { this.baby = baby; }

    @Override
    double sizeScale() { return super.sizeScale() * (baby ? 0.5 : 1.0); }
}
