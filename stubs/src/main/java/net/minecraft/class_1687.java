// Stand-in for Minecraft's WitherSkullEntity (intermediary class_1687): a skull flying straight on; it withers what it hits.
package net.minecraft;

public class class_1687 extends class_1676 {
    public class_1687(class_1299<? extends class_1687> type, class_1937 world) {
        super(type, world);
        method_5875(true);
    }

    @Override
    protected void method_5693(class_2945.class_9222 builder) {
    }

    @Override
    protected void method_5652(class_11372 view) {
        view.method_71472("NoGravity", method_5740());
    }

    @Override
    protected void method_5749(class_11368 view) {
        method_5875(view.method_71433("NoGravity", true));
    }

    @Override
    public void method_5773() {
        super.method_5773();
        if (!(method_73183() instanceof class_3218 world) || field_6012 > 200) { method_31472(); return; }
        class_243 v = method_18798();
        moveBy(v.field_1352, v.field_1351, v.field_1350);
        for (class_1309 e : world.method_8390(class_1309.class, method_5829(), e -> e != method_24921() && e.method_5805())) {
            if (e.method_64397(world, new class_1282("wither_skull", this, method_24921(), false, false), 8.0F))
                e.method_6092(new class_1293(class_1294.field_5920, 200, 1));
            method_31472();
            return;
        }
    }
}
