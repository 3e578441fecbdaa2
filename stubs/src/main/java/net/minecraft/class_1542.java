// Stand-in for Minecraft's ItemEntity (intermediary class_1542): a dropped stack; players walking over it pick it up.
package net.minecraft;

public class class_1542 extends class_1297 {
    private class_1799 stack = class_1799.field_8037;
    private int pickupDelay = 10;
    private float health = 5.0F;

    public class_1542(class_1299<? extends class_1542> type, class_1937 world) {
        super(type, world);
    }

    public class_1542(class_1937 world, double x, double y, double z, class_1799 stack) {
        // Unlike Minecraft, this constructor gives the drop no random starting motion.
        this(class_1299.field_6052, world);
        method_5814(x, y, z);
        this.stack = stack;
    }

    public void method_6982(int ticks) { this.pickupDelay = ticks; }

    /** getName: a dropped stack is named after its item. */
    @Override
    public class_2561 method_5477() { return method_16914() ? method_5797() : stack.method_7964(); }

    /** damage: the stack is destroyed when its health runs out (fire-immune stacks ignore fire). */
    @Override
    public boolean method_64397(class_3218 world, class_1282 source, float amount) {
        if (method_31481() || method_5655() || (method_5753() && source.method_48789(class_8103.field_42246))) return false;
        health -= amount;
        if (health <= 0.0F) method_31472();
        return true;
    }

    @Override
    protected void method_5693(class_2945.class_9222 builder) {
    }

    @Override
    protected void method_5652(class_11372 view) {
        view.method_71468("Item", class_1799.field_24671, stack);
    }

    @Override
    protected void method_5749(class_11368 view) {
        stack = view.method_71426("Item", class_1799.field_24671).orElse(class_1799.field_8037);
    }

    @Override
    public void method_5773() {
        super.method_5773();
        // Dropped stacks never merge with nearby matching stacks here, unlike Minecraft.
        if (stack.method_7960() || field_6012 >= 6000) { method_31472(); return; }
        applyPhysics(0.04);
        if (pickupDelay > 0) { pickupDelay--; return; }
        if (!(method_73183() instanceof class_3218 world)) return;
        for (class_1657 player : world.method_8390(class_1657.class, method_5829().method_1009(1.0, 0.5, 1.0), p -> p.method_5805() && !p.method_7325())) {
            player.method_31548().method_7394(stack);
            if (stack.method_7960()) { method_31472(); return; }
        }
    }
}
