// Stand-in for Minecraft's ProjectileEntity (intermediary class_1676): an entity shot by an owner.
package net.minecraft;

public abstract class class_1676 extends class_1297 {
    private class_1297 owner;

    protected class_1676(class_1299<? extends class_1676> type, class_1937 world) {
        super(type, world);
    }

    public void method_7432(class_1297 owner) { this.owner = owner; }

    public class_1297 method_24921() { return owner; }

    /** setVelocity toward (x, y, z) at a speed, spread by the divergence. */
    public void method_7485(double x, double y, double z, float speed, float divergence) {
        class_243 dir = new class_243(x, y, z).method_1029();
        class_5819 r = field_5974;
        dir = dir.method_1031(r.method_43059() * 0.0075 * divergence, r.method_43059() * 0.0075 * divergence, r.method_43059() * 0.0075 * divergence);
        class_243 v = dir.method_1021(speed);
        method_18799(v);
        double h = Math.sqrt(v.field_1352 * v.field_1352 + v.field_1350 * v.field_1350);
        method_36456((float) (Math.atan2(v.field_1352, v.field_1350) * 180.0 / Math.PI));
        method_36457((float) (Math.atan2(v.field_1351, h) * 180.0 / Math.PI));
    }

    /** setVelocity from a shooter's pitch and yaw, adding the shooter's own motion. */
    public void method_24919(class_1297 shooter, float pitch, float yaw, float roll, float speed, float divergence) {
        double rad = Math.PI / 180.0;
        double x = -Math.sin(yaw * rad) * Math.cos(pitch * rad);
        double y = -Math.sin((pitch + roll) * rad);
        double z = Math.cos(yaw * rad) * Math.cos(pitch * rad);
        method_7485(x, y, z, speed, divergence);
        class_243 sv = shooter.method_18798();
        method_18799(method_18798().method_1031(sv.field_1352, shooter.method_24828() ? 0.0 : sv.field_1351, sv.field_1350));
    }
}
