// Stand-in for Minecraft's EntityNavigation (intermediary class_1408): walks a mob straight at a point or an entity (no pathfinding).
package net.minecraft;

public class class_1408 {
    private final class_1308 mob;
    private class_1297 targetEntity;
    private double tx, ty, tz, speed;
    private boolean moving;

    public class_1408(class_1308 mob) {
        this.mob = mob;
    }

    public boolean method_6337(double x, double y, double z, double speed) {
        this.targetEntity = null;
        this.tx = x;
        this.ty = y;
        this.tz = z;
        this.speed = speed;
        this.moving = true;
        // This always returns true, while Minecraft's navigation returns false when it finds no
        // path.
        return true;
    }

    public boolean method_6335(class_1297 entity, double speed) {
        method_6337(entity.method_23317(), entity.method_23318(), entity.method_23321(), speed);
        this.targetEntity = entity;
        return true;
    }

    public void method_6340() {
        moving = false;
        targetEntity = null;
    }

    public boolean method_6357() { return !moving; }

    /** One step toward the target; the step length follows the mob's movement speed as vanilla's walking does. */
    void tick() {
        if (!moving) return;
        if (targetEntity != null) {
            if (targetEntity.method_31481()) { method_6340(); return; }
            tx = targetEntity.method_23317();
            ty = targetEntity.method_23318();
            tz = targetEntity.method_23321();
        }
        double dx = tx - mob.method_23317(), dz = tz - mob.method_23321();
        double dist = Math.sqrt(dx * dx + dz * dz);
        double v = mob.movementSpeed() * speed;
        double step = v * v / 0.454;
        mob.faceTowards(tx, tz);
        if (targetEntity != null && dist <= (mob.method_17681() + targetEntity.method_17681()) / 2.0 + 0.3) return;
        if (dist <= Math.max(step, 0.5)) {
            if (dist > 1.0E-4) mob.moveBy(dx, 0, dz);
            if (targetEntity == null) moving = false;
            return;
        }
        mob.moveBy(dx / dist * step, 0, dz / dist * step);
    }
}
