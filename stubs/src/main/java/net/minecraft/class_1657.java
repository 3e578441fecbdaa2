// Stand-in for Minecraft's PlayerEntity (intermediary class_1657): a named living entity with inventory, abilities and cooldowns.
package net.minecraft;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public abstract class class_1657 extends class_1309 {
    private final String name;
    private final class_1661 inventory = new class_1661(this);
    private final class_1656 abilities = new class_1656();
    private final class_1796 cooldowns = new class_1796();

    protected class_1657(class_1937 world, String name) {
        super(class_1299.field_6097, world);
        this.name = name;
        method_5826(UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8)));
    }

    public static class_5132.class_5133 method_26956() {
        return class_1309.method_26827().method_26868(class_5134.field_23721, 1.0).method_26868(class_5134.field_23719, 0.1);
    }

    @Override
    public class_2561 method_5477() { return class_2561.method_43470(name); }

    @Override
    public String method_5820() { return name; }

    public class_1661 method_31548() { return inventory; }

    public class_1656 method_31549() { return abilities; }

    public class_1796 method_7357() { return cooldowns; }

    public abstract boolean method_7325();

    /** sendMessage to the chat or the action bar; only a server player has a connection to send it on. */
    public void method_7353(class_2561 message, boolean overlay) {
    }

    public boolean method_68878() { return abilities.field_7477; }

    /** sendAbilitiesUpdate: a player no longer allowed to fly stops flying. */
    public void method_7355() {
        // The game's method only sends the abilities to the client; it changes none.
        if (!abilities.field_7478) abilities.field_7479 = false;
    }

    @Override
    boolean invulnerableTo(class_1282 source) {
        return super.invulnerableTo(source) || (abilities.field_7480 && !source.bypassesInvulnerability()) || method_7325();
    }

    // ---- equipment lives in the inventory ----
    @Override
    public class_1799 method_6118(class_1304 slot) { return inventory.equipped(slot); }

    @Override
    public void method_5673(class_1304 slot, class_1799 stack) { inventory.equip(slot, stack == null ? class_1799.field_8037 : stack); }

    /** dropItem: throws a stack out in front of the player. */
    public class_1542 method_7328(class_1799 stack, boolean retainOwnership) {
        if (stack.method_7960()) return null;
        class_1542 item = new class_1542(method_73183(), method_23317(), method_23320() - 0.3, method_23321(), stack);
        item.method_6982(40);
        item.method_18799(method_5720().method_1021(0.3));
        method_73183().method_8649(item);
        return item;
    }

    /** attack: hits the entity with the held item (the item's postHit runs on a hit). */
    public void method_7324(class_1297 target) {
        // The game's attack also weighs the cooldown, crits, knockback and sweeps; none here.
        if (method_7325() || !(target instanceof class_1309 living) || !(method_73183() instanceof class_3218 world)) return;
        float damage = attackDamage();
        if (damage <= 0.0F) return;
        class_1799 held = method_6047();
        if (living.method_64397(world, method_48923().method_48802(this), damage) && !held.method_7960())
            held.method_7909().method_7873(held, living, this);
    }

    @Override
    public void method_5773() {
        cooldowns.tick();
        super.method_5773();
    }

    @Override
    void applyPhysics(double gravity) {
        if (abilities.field_7479 || method_7325()) return;
        super.applyPhysics(gravity);
    }
}
