// Stand-in for Minecraft's PersistentProjectileEntity (intermediary class_1665): an arrow that flies, hits, sticks in blocks.
package net.minecraft;

public abstract class class_1665 extends class_1676 {
    /** PickupPermission: DISALLOWED, ALLOWED, CREATIVE_ONLY. */
    public enum class_1666 { field_7592, field_7593, field_7594 }

    private static final class_2940<Byte> FLAGS = class_2945.method_12791(class_1665.class, class_2943.field_13319);

    public class_1666 field_7572 = class_1666.field_7592;
    private double damage = 2.0;
    private boolean inGround;
    private int inGroundTime;
    private class_1799 stack;
    private class_1799 weapon;

    protected class_1665(class_1299<? extends class_1665> type, class_1937 world) {
        super(type, world);
        this.stack = method_57314();
    }

    protected class_1665(class_1299<? extends class_1665> type, class_1309 owner, class_1937 world, class_1799 stack, class_1799 shotFrom) {
        this(type, world);
        this.stack = stack.method_7972();
        this.weapon = shotFrom == null ? null : shotFrom.method_7972();
        method_7432(owner);
        method_5814(owner.method_23317(), owner.method_23320() - 0.1, owner.method_23321());
        if (owner instanceof class_1657 p) field_7572 = p.method_68878() ? class_1666.field_7594 : class_1666.field_7593;
    }

    @Override
    protected void method_5693(class_2945.class_9222 builder) {
        builder.method_56912(FLAGS, (byte) 0);
    }

    @Override
    protected void method_5652(class_11372 view) {
        view.method_71472("inGround", inGround);
        view.method_71472("crit", method_7443());
    }

    @Override
    protected void method_5749(class_11368 view) {
        inGround = view.method_71433("inGround", false);
        method_7439(view.method_71433("crit", false));
    }

    /** getDefaultItemStack: what picking the arrow up gives. */
    protected abstract class_1799 method_57314();

    public void method_7438(double damage) { this.damage = damage; }

    public void method_7439(boolean critical) { field_6011.method_12778(FLAGS, (byte) (critical ? 1 : 0)); }

    public boolean method_7443() { return field_6011.method_12789(FLAGS) != 0; }

    public boolean method_65059() { return inGround; }

    /** onEntityHit: damage from speed and base damage (crits add up to half again), then the arrow is gone. */
    protected void method_7454(class_3966 hit) {
        class_1297 target = hit.method_17782();
        if (!(method_73183() instanceof class_3218 world)) return;
        double speed = method_18798().method_1033();
        int amount = (int) Math.ceil(Math.max(0.0, Math.min(speed * damage, Integer.MAX_VALUE)));
        if (method_7443()) amount = (int) Math.min((long) field_5974.method_43048(amount / 2 + 2) + amount, Integer.MAX_VALUE);
        class_1297 owner = method_24921();
        if (target instanceof class_1309 living && living.method_64397(world, method_48923().arrow(this, owner == null ? this : owner), amount))
            method_7450(living);
        // Unlike Minecraft, the arrow is removed here even when the target refuses the damage; a
        // real arrow then bounces back, and a piercing one flies on.
        method_31472();
    }

    /** onHit: what a hit living entity gets beyond the damage (tipped arrows add their effects here). */
    protected void method_7450(class_1309 target) {
    }

    @Override
    public void method_5773() {
        super.method_5773();
        if (!(method_73183() instanceof class_3218 world)) return;
        if (inGround) {
            if (++inGroundTime >= 1200) { method_31472(); return; }
            if (field_7572 != class_1666.field_7592) {
                for (class_1657 p : world.method_8390(class_1657.class, method_5829().method_1014(1.0), class_1657::method_5805)) {
                    if (field_7572 == class_1666.field_7594 && !p.method_68878()) continue;
                    if (p.method_68878() || p.method_31548().method_7394(stack.method_7972())) { method_31472(); return; }
                }
            }
            return;
        }
        class_243 from = method_73189(), v = method_18798();
        int steps = Math.max(1, (int) Math.ceil(v.method_1033() / 0.2));
        for (int i = 1; i <= steps; i++) {
            class_243 p = from.method_1019(v.method_1021((double) i / steps));
            // Entities are found by sampling points 0.2 apart with a 0.3 margin, and the owner is
            // skipped for 5 ticks; Minecraft raycasts instead and skips the owner until the arrow
            // has left it.
            for (class_1309 e : world.method_8390(class_1309.class, new class_238(p, p).method_1014(0.3), e -> e.method_5805() && (e != method_24921() || field_6012 > 5))) {
                method_5814(p.field_1352, p.field_1351, p.field_1350);
                method_7454(new class_3966(e));
                return;
            }
            // Only the block at each sampled point is tested, not a raycast against block shapes
            // as in Minecraft.
            if (world.method_8320(class_2338.method_49638(p)).method_51366()) {
                method_5814(p.field_1352, p.field_1351, p.field_1350);
                method_18799(class_243.field_1353);
                inGround = true;
                return;
            }
        }
        method_5814(from.field_1352 + v.field_1352, from.field_1351 + v.field_1351, from.field_1350 + v.field_1350);
        method_18799(v.method_1021(0.99).method_1031(0, method_5740() ? 0 : -0.05, 0));
        double h = Math.sqrt(v.field_1352 * v.field_1352 + v.field_1350 * v.field_1350);
        method_36456((float) (Math.atan2(v.field_1352, v.field_1350) * 180.0 / Math.PI));
        method_36457((float) (Math.atan2(v.field_1351, h) * 180.0 / Math.PI));
    }
}
