// Stand-in for Minecraft's VexEntity (intermediary class_1634): a summoned monster whose life runs out.
package net.minecraft;

public class class_1634 extends class_1588 {
    private boolean alive;
    private int lifeTicks;

    public class_1634(class_1299<? extends class_1634> type, class_1937 world) {
        super(type, world);
        method_5875(true);
    }

    @Override
    protected void method_5959() { class_1642.meleeGoals(this, 1.0); }

    /** setLifeTicks: after these ticks it starts taking 1 damage a second until it dies. */
    public void method_7181(int lifeTicks) {
        this.alive = true;
        this.lifeTicks = lifeTicks;
    }

    @Override
    public void method_5773() {
        super.method_5773();
        if (alive && !method_29504() && --lifeTicks <= 0 && method_73183() instanceof class_3218 world) {
            lifeTicks = 20;
            method_64397(world, method_48923().method_48831(), 1.0F);
        }
    }
}
