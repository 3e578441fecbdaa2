// Stand-in for Minecraft's ItemScatterer (intermediary class_1264): drops stacks into the world as item entities.
package net.minecraft;

public final class class_1264 {
    private class_1264() {}

    /** Spawns the stack around the point in clumps of 10 to 30; the stack is used up. */
    public static void method_5449(class_1937 world, double x, double y, double z, class_1799 stack) {
        double width = 0.25, spread = 1.0 - width;
        double px = Math.floor(x) + world.field_9229.method_43058() * spread + width / 2;
        double py = Math.floor(y) + world.field_9229.method_43058() * spread;
        double pz = Math.floor(z) + world.field_9229.method_43058() * spread + width / 2;
        while (!stack.method_7960()) {
            // No random velocity is set, unlike the game, so clumps stay together.
            world.method_8649(new class_1542(world, px, py, pz, stack.method_7971(world.field_9229.method_43048(21) + 10)));
        }
    }

    public static void method_5451(class_1937 world, class_2338 pos, class_1263 inventory) {
        for (int i = 0; i < inventory.method_5439(); i++)
            method_5449(world, pos.method_10263(), pos.method_10264(), pos.method_10260(), inventory.method_5438(i));
    }
}
