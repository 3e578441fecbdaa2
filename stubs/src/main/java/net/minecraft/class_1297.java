// Stand-in for Minecraft's Entity (intermediary class_1297): position, velocity, rotation, world, uuid, tags, age.
package net.minecraft;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

public abstract class class_1297 implements class_9015 {
    /** RemovalReason: KILLED, DISCARDED, UNLOADED_TO_CHUNK, UNLOADED_WITH_PLAYER, CHANGED_DIMENSION. */
    public enum class_5529 { field_26998, field_26999, field_27000, field_27001, field_27002 }

    private final class_1299<?> type;
    private class_1937 world;
    private double x, y, z;
    private class_243 velocity = class_243.field_1353;
    private float yaw, pitch, headYaw, bodyYaw;
    private UUID uuid = UUID.randomUUID();
    private final Set<String> commandTags = new HashSet<>();
    private class_5529 removalReason;
    private class_2561 customName;
    private boolean noGravity, invulnerable, invisible, silent, onGround;
    private int fireTicks;
    protected final class_2945 field_6011;
    public int field_6012;
    protected final class_5819 field_5974 = class_5819.method_43047();
    /** velocityModified: the server changed the velocity (vanilla then sends it). */
    public boolean field_6037;
    /** velocityDirty: the velocity should be synced to watchers. */
    public boolean field_64356;

    public class_1297(class_1299<?> type, class_1937 world) {
        this.type = type;
        this.world = world;
        class_2945.class_9222 builder = new class_2945.class_9222(this);
        method_5693(builder);
        this.field_6011 = builder.method_56911();
    }

    protected abstract void method_5693(class_2945.class_9222 builder);

    protected abstract void method_5652(class_11372 view);

    /** onTrackedDataSet: a synced value changed (on the server when set; on a client when it arrives). */
    public void method_5674(class_2940<?> data) {}

    protected abstract void method_5749(class_11368 view);

    public class_1299<?> method_5864() { return type; }

    public class_1937 method_73183() { return world; }

    /** Moves the entity into another world (the world drops it from its list, the caller adds it to the new one). */
    void setWorld(class_1937 world) { this.world = world; }

    // ---- position, velocity, rotation ----
    public double method_23317() { return x; }
    public double method_23318() { return y; }
    public double method_23321() { return z; }
    public class_243 method_73189() { return new class_243(x, y, z); }
    public class_2338 method_24515() { return class_2338.method_49637(x, y, z); }

    public void method_5814(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }

    public void method_5859(double x, double y, double z) { method_5814(x, y, z); }

    /** refreshPositionAfterTeleport. */
    public void method_24203(double x, double y, double z) { method_5814(x, y, z); }

    public void method_29495(class_243 pos) { method_5814(pos.field_1352, pos.field_1351, pos.field_1350); }

    public void method_5808(double x, double y, double z, float yaw, float pitch) {
        method_5814(x, y, z);
        method_36456(yaw);
        method_36457(pitch);
    }

    public class_243 method_18798() { return velocity; }
    public void method_18799(class_243 velocity) { this.velocity = velocity; }
    public void method_18800(double x, double y, double z) { this.velocity = new class_243(x, y, z); }

    public float method_36454() { return yaw; }
    public float method_36455() { return pitch; }
    public void method_36456(float yaw) { this.yaw = yaw; }
    public void method_36457(float pitch) { this.pitch = Math.max(-90.0F, Math.min(90.0F, pitch)); }
    public void method_5847(float headYaw) { this.headYaw = headYaw; }
    public void method_5636(float bodyYaw) { this.bodyYaw = bodyYaw; }

    /** The unit vector the entity looks along. */
    public class_243 method_5720() {
        double p = Math.toRadians(pitch), w = Math.toRadians(-yaw);
        return new class_243(Math.sin(w) * Math.cos(p), -Math.sin(p), Math.cos(w) * Math.cos(p));
    }

    public class_2350 method_5735() { return class_2350.method_10150(yaw); }

    /** Turns yaw, head and body toward a point. */
    void faceTowards(double tx, double tz) {
        double dx = tx - x, dz = tz - z;
        if (dx * dx + dz * dz < 1.0E-7) return;
        float to = (float) (Math.atan2(dz, dx) * 180.0 / Math.PI) - 90.0F;
        yaw = to;
        headYaw = to;
        bodyYaw = to;
    }

    // ---- size ----
    /** Scale of the hitbox (living entities read their scale attribute). */
    double sizeScale() { return 1.0; }
    public float method_17681() { return (float) (type == null ? 0.6 : type.width * sizeScale()); }
    public float method_17682() { return (float) (type == null ? 1.8 : type.height * sizeScale()); }
    public float method_5751() { return (float) (type == null ? 1.62 : type.eyeHeight * sizeScale()); }
    public double method_23320() { return y + method_5751(); }
    public class_243 method_33571() { return new class_243(x, method_23320(), z); }
    public double method_23323(double heightScale) { return y + method_17682() * heightScale; }

    public class_238 method_5829() {
        double w = method_17681() / 2.0;
        return new class_238(x - w, y, z - w, x + w, y + method_17682(), z + w);
    }

    public double method_5858(class_1297 other) { return method_5649(other.x, other.y, other.z); }
    public double method_5649(double x, double y, double z) {
        double dx = this.x - x, dy = this.y - y, dz = this.z - z;
        return dx * dx + dy * dy + dz * dz;
    }
    public double method_5707(class_243 pos) { return method_5649(pos.field_1352, pos.field_1351, pos.field_1350); }

    // ---- identity, names, tags ----
    public UUID method_5667() { return uuid; }
    public void method_5826(UUID uuid) { this.uuid = uuid; }
    @Override
    public String method_5820() { return uuid.toString(); }

    public Set<String> method_5752() { return commandTags; }
    public boolean method_5780(String tag) { return commandTags.size() < 1024 && commandTags.add(tag); }
    public boolean method_5738(String tag) { return commandTags.remove(tag); }

    public void method_5665(class_2561 name) { this.customName = name; }
    public class_2561 method_5797() { return customName; }
    public boolean method_16914() { return customName != null; }
    public class_2561 method_5477() { return customName != null ? customName : type.method_5897(); }
    /**
     * Vanilla's getDisplayName decorates the name with the scoreboard team's prefix, suffix and
     * color, and adds a hover event and the UUID as insertion text; this returns the plain name.
     */
    public class_2561 method_5476() { return method_5477(); }

    // ---- flags ----
    public void method_5875(boolean noGravity) { this.noGravity = noGravity; }
    public boolean method_5740() { return noGravity; }
    public void method_5684(boolean invulnerable) { this.invulnerable = invulnerable; }
    public boolean method_5655() { return invulnerable; }
    public void method_5648(boolean invisible) { this.invisible = invisible; }
    public void method_5803(boolean silent) { this.silent = silent; }
    public boolean method_5701() { return silent; }
    public boolean method_24828() { return onGround; }
    public boolean method_5753() { return type != null && type.fireImmune; }

    public void method_5639(float seconds) {
        if (method_5753()) return;
        fireTicks = Math.max(fireTicks, (int) Math.floor(seconds * 20.0F));
    }
    public void method_5646() { fireTicks = 0; }
    public boolean method_5809() { return fireTicks > 0 && !method_5753(); }
    int fireTicks() { return fireTicks; }

    // ---- life ----
    public boolean method_5805() { return !method_31481(); }
    public boolean method_31481() { return removalReason != null; }
    public void method_5650(class_5529 reason) { if (removalReason == null) removalReason = reason; }
    public void method_31472() { method_5650(class_5529.field_26999); }

    /**
     * Vanilla returns the world's shared damage sources object; this makes a new one on every
     * call.
     */
    public class_8109 method_48923() { return new class_8109(); }

    /** damage: a plain entity takes none (living entities and dropped items override this). */
    public boolean method_64397(class_3218 world, class_1282 source, float amount) { return false; }

    /**
     * Vanilla's tick runs the base tick, which handles fluids, portals and fire damage for any
     * entity; this one only ages the entity and counts fire down, and living entities add the
     * rest.
     */
    public void method_5773() {
        field_6012++;
        if (fireTicks > 0) fireTicks--;
    }

    // ---- plain physics ----
    private boolean solidAt(double px, double py, double pz) {
        return world != null && world.method_8320(class_2338.method_49637(px, py, pz)).method_51366();
    }

    /** Moves by (dx, dy, dz): lands on solid blocks, stops under ceilings, steps up one block, is stopped by walls. */
    void moveBy(double dx, double dy, double dz) {
        // Vanilla's move sweeps the whole bounding box against block collision shapes; this tests
        // single points in the entity's center column, each block counting as full or empty, so
        // the entity's width is ignored.
        double nx = x + dx, nz = z + dz, ny = y;
        if ((dx != 0 || dz != 0) && solidAt(nx, y + 0.01, nz)) {
            double up = Math.floor(y + 0.01) + 1.0;
            if (onGround && !solidAt(nx, up + 0.01, nz) && !solidAt(nx, up + 1.01, nz)) ny = up;
            else { nx = x; nz = z; }
        }
        double ty = ny + dy;
        onGround = false;
        if (dy < 0 && solidAt(nx, ty, nz)) {
            ty = Math.floor(ty) + 1.0;
            if (ty > ny) ty = ny;
            onGround = true;
            velocity = new class_243(velocity.field_1352, 0, velocity.field_1350);
        } else if (dy > 0 && solidAt(nx, ty + method_17682(), nz)) {
            ty = ny;
            velocity = new class_243(velocity.field_1352, 0, velocity.field_1350);
        } else if (dy == 0 && solidAt(nx, ty - 0.01, nz)) {
            onGround = true;
        }
        x = nx;
        y = ty;
        z = nz;
    }

    /** One tick of velocity, gravity and friction. */
    void applyPhysics(double gravity) {
        class_243 v = velocity;
        if (!noGravity && !onGround) v = v.method_1031(0, -gravity, 0);
        if (v.method_1027() > 1.0E-8 || !onGround) {
            velocity = v;
            moveBy(v.field_1352, v.field_1351, v.field_1350);
            v = velocity;
        }
        double friction = onGround ? 0.546 : 0.91;
        velocity = new class_243(v.field_1352 * friction, v.field_1351 * 0.98, v.field_1350 * friction);
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "[" + method_5820() + " at " + String.format(java.util.Locale.ROOT, "%.2f, %.2f, %.2f", x, y, z) + "]";
    }
}
