// Stand-in for Minecraft's LightningEntity (intermediary class_1538): strikes on its first tick, gone after a few.
package net.minecraft;

public class class_1538 extends class_1297 {
    private boolean cosmetic;

    public class_1538(class_1299<? extends class_1538> type, class_1937 world) {
        super(type, world);
        method_5875(true);
    }

    /** setCosmetic: a cosmetic bolt hurts nothing. */
    public void method_29498(boolean cosmetic) { this.cosmetic = cosmetic; }

    @Override
    protected void method_5693(class_2945.class_9222 builder) {
    }

    @Override
    protected void method_5652(class_11372 view) {
        view.method_71472("Cosmetic", cosmetic);
    }

    @Override
    protected void method_5749(class_11368 view) {
        cosmetic = view.method_71433("Cosmetic", false);
    }

    @Override
    public void method_5773() {
        super.method_5773();
        // Unlike Minecraft's bolt, this one sets no blocks alight and strikes only living
        // entities, not dropped items or other entities.
        if (field_6012 == 1 && !cosmetic && method_73183() instanceof class_3218 world) {
            class_238 box = new class_238(method_23317() - 3, method_23318() - 3, method_23321() - 3, method_23317() + 3, method_23318() + 9, method_23321() + 3);
            for (class_1309 e : world.method_8390(class_1309.class, box, class_1309::method_5805)) {
                if (e.method_64397(world, method_48923().method_48809(), 5.0F)) e.method_5639(8.0F);
            }
        }
        if (field_6012 >= 3) method_31472();
    }
}
