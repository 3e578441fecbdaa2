// Stand-in for Minecraft's GrassBlock (intermediary class_2372): a grass block that bone meal grows short grass and flowers on.
package net.minecraft;

public class class_2372 extends class_2248 implements class_2256 {
    public class_2372(class_4970.class_2251 settings) {
        super(settings);
    }

    /** isFertilizable: air above it. */
    @Override
    public boolean method_9651(class_1937 world, class_2338 pos, class_2680 state) {
        return world.method_8320(pos.method_10084()).method_26215();
    }

    @Override
    public boolean method_9650(class_1937 world, class_5819 random, class_2338 pos, class_2680 state) {
        return true;
    }

    /** grow, as the game's: 128 random walks over grass from above it; each one ending on air gets short grass, one in eight a flower. */
    @Override
    public void method_9652(class_3218 world, class_5819 random, class_2338 pos, class_2680 state) {
        class_2338 above = pos.method_10084();
        tries:
        for (int i = 0; i < 128; i++) {
            class_2338 p = above;
            for (int j = 0; j < i / 16; j++) {
                p = p.method_10069(random.method_43048(3) - 1, (random.method_43048(3) - 1) * random.method_43048(3) / 2, random.method_43048(3) - 1);
                if (!world.method_8320(p.method_10074()).method_27852(this) || world.method_8320(p).method_26216()) continue tries;
            }
            if (!world.method_8320(p).method_26215()) continue;
            // One of two flowers here; the game picks flowers from the biome's features.
            class_2248 plant = random.method_43048(8) != 0 ? class_2246.field_10479
                    : random.method_43048(2) == 0 ? class_2246.field_10182 : class_2246.field_10449;
            world.method_8652(p, plant.method_9564(), 3);
        }
    }
}
