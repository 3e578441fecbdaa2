// Stand-in for Minecraft's ArmorStandEntity (intermediary class_1531): a still living entity (here used as a camera).
package net.minecraft;

public class class_1531 extends class_1309 {
    private boolean marker;

    public class_1531(class_1299<? extends class_1531> type, class_1937 world) {
        super(type, world);
    }

    public class_1531(class_1937 world, double x, double y, double z) {
        this(class_1299.field_6131, world);
        method_5814(x, y, z);
    }

    /** setMarker: no hitbox. */
    public void method_6907(boolean marker) { this.marker = marker; }

    @Override
    public class_238 method_5829() {
        return marker ? new class_238(method_23317(), method_23318(), method_23321(), method_23317(), method_23318(), method_23321()) : super.method_5829();
    }
}
