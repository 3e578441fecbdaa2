// Stand-in for Minecraft's LivingEntity (intermediary class_1309): health, attributes, status effects, damage, death, equipment.
package net.minecraft;

import java.util.EnumMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.fabricmc.fabric.api.object.builder.v1.entity.FabricDefaultAttributeRegistry;

public abstract class class_1309 extends class_1297 {
    private static final class_2940<Float> HEALTH = class_2945.method_12791(class_1309.class, class_2943.field_13320);

    private final Map<class_6880<class_1320>, class_1324> attributes;
    private final Map<class_6880<class_1291>, class_1293> effects = new LinkedHashMap<>();
    private final Map<class_1304, class_1799> equipment = new EnumMap<>(class_1304.class);
    private class_1309 attacker;
    private int lastAttackedTime;
    private boolean dead;
    private float absorption;
    private class_1268 activeHand;
    private class_1799 activeItem = class_1799.field_8037;
    private int itemUseTimeLeft;
    /** hurtTime: ticks left of the hurt flash (10 after a hit). */
    public int field_6235;
    /** deathTime: ticks since death. */
    public int field_6213;
    /** timeUntilRegen: hurt cooldown; a new hit within it only counts for what exceeds the last. */
    public int field_6008;
    /** lastDamageTaken. */
    protected float field_6253;

    protected class_1309(class_1299<? extends class_1309> type, class_1937 world) {
        super(type, world);
        class_5132 defaults = type == null ? null : FabricDefaultAttributeRegistry.get(type);
        if (defaults == null && type != null) defaults = type.vanillaAttributes;
        if (defaults == null) defaults = method_26827().method_26866();
        this.attributes = defaults.createInstances();
        method_6033(method_6063());
    }

    public static class_5132.class_5133 method_26827() {
        return class_5132.method_26861().method_26867(class_5134.field_23716).method_26867(class_5134.field_23718)
                .method_26867(class_5134.field_23719).method_26867(class_5134.field_23724).method_26867(class_5134.field_47760);
    }

    @Override
    protected void method_5693(class_2945.class_9222 builder) {
        builder.method_56912(HEALTH, 1.0F);
    }

    @Override
    protected void method_5652(class_11372 view) {
        // Vanilla's LivingEntity saves health, effects, attributes and more here, while Entity
        // saves no-gravity and invulnerability; this keeps just those two flags, so health and
        // effects are lost on save.
        view.method_71472("NoGravity", method_5740());
        view.method_71472("Invulnerable", method_5655());
    }

    @Override
    protected void method_5749(class_11368 view) {
        method_5875(view.method_71433("NoGravity", false));
        method_5684(view.method_71433("Invulnerable", false));
    }

    // ---- attributes and health ----
    public class_1324 method_5996(class_6880<class_1320> attribute) { return attributes.get(attribute); }

    public double method_26825(class_6880<class_1320> attribute) {
        class_1324 instance = attributes.get(attribute);
        return instance != null ? instance.method_6194() : attribute.comp_349().method_26829();
    }

    @Override
    double sizeScale() { return method_26825(class_5134.field_47760); }

    public float method_6032() { return field_6011.method_12789(HEALTH); }

    public void method_6033(float health) { field_6011.method_12778(HEALTH, Math.max(0.0F, Math.min(health, method_6063()))); }

    public float method_6063() { return (float) method_26825(class_5134.field_23716); }

    public void method_6025(float amount) {
        float health = method_6032();
        if (health > 0.0F) method_6033(health + amount);
    }

    public boolean method_29504() { return method_6032() <= 0.0F; }

    @Override
    public boolean method_5805() { return !method_31481() && method_6032() > 0.0F; }

    public void method_6073(float amount) { absorption = Math.max(0.0F, amount); }

    /** Movement speed with speed and slowness applied. */
    double movementSpeed() {
        double speed = method_26825(class_5134.field_23719);
        class_1293 fast = method_6112(class_1294.field_5904), slow = method_6112(class_1294.field_5909);
        if (fast != null) speed *= 1.0 + 0.2 * (fast.method_5578() + 1);
        if (slow != null) speed *= Math.max(0.0, 1.0 - 0.15 * (slow.method_5578() + 1));
        return speed;
    }

    /** Attack damage with strength and weakness applied. */
    float attackDamage() {
        double damage = method_26825(class_5134.field_23721);
        class_1293 strength = method_6112(class_1294.field_5910), weakness = method_6112(class_1294.field_5911);
        if (strength != null) damage += 3.0 * (strength.method_5578() + 1);
        if (weakness != null) damage -= 4.0 * (weakness.method_5578() + 1);
        return (float) Math.max(0.0, damage);
    }

    // ---- status effects ----
    public boolean method_6092(class_1293 effect) { return method_37222(effect, null); }

    public boolean method_37222(class_1293 effect, class_1297 source) {
        class_1293 old = effects.get(effect.method_5579());
        if (old != null && !effect.betterThan(old)) return false;
        effects.put(effect.method_5579(), effect);
        if (effect.method_5579() == class_1294.field_5898) method_6073(Math.max(absorption, 4.0F * (effect.method_5578() + 1)));
        return true;
    }

    public class_1293 method_6112(class_6880<class_1291> effect) { return effects.get(effect); }

    /** getStatusEffects: the active effects (the console shows them). */
    public java.util.Collection<class_1293> method_6026() { return java.util.Collections.unmodifiableCollection(effects.values()); }

    public boolean method_6059(class_6880<class_1291> effect) { return effects.containsKey(effect); }

    public boolean method_6016(class_6880<class_1291> effect) {
        class_1293 removed = effects.remove(effect);
        if (removed != null) onEffectRemoved(removed);
        return removed != null;
    }

    /** The launcher's respawn of a dead player, standing in for vanilla's fresh player entity: no effects, not dead, full health. */
    public void respawn() {
        for (class_1293 e : java.util.List.copyOf(effects.values())) method_6016(e.method_5579());
        dead = false;
        field_6213 = 0;
        method_6033(method_6063());
    }

    private void onEffectRemoved(class_1293 effect) {
        if (effect.method_5579() == class_1294.field_5898) method_6073(0.0F);
    }

    private void tickEffects(class_3218 world) {
        for (Iterator<class_1293> it = effects.values().iterator(); it.hasNext(); ) {
            class_1293 e = it.next();
            int amp = e.method_5578();
            int elapsed = e.elapsed();
            class_6880<class_1291> type = e.method_5579();
            // Vanilla times these against the remaining duration, not the ticks elapsed; here the
            // first heal or hurt lands on the first tick, when elapsed is still 0.
            if (type == class_1294.field_5924 && elapsed % Math.max(1, 50 >> amp) == 0) method_6025(1.0F);
            else if (type == class_1294.field_5899 && elapsed % Math.max(1, 25 >> amp) == 0 && method_6032() > 1.0F)
                method_64397(world, method_48923().method_48831(), 1.0F);
            else if (type == class_1294.field_5920 && elapsed % Math.max(1, 40 >> amp) == 0)
                method_64397(world, method_48923().wither(), 1.0F);
            if (!e.tickDown()) {
                it.remove();
                onEffectRemoved(e);
            }
        }
    }

    // ---- damage and death ----
    /** Whether this entity ignores the source (invulnerable entities ignore all but falling out of the world). */
    boolean invulnerableTo(class_1282 source) { return method_5655() && !source.bypassesInvulnerability(); }

    @Override
    public boolean method_64397(class_3218 world, class_1282 source, float amount) {
        if (invulnerableTo(source) || method_29504() || method_31481()) return false;
        if (!ServerLivingEntityEvents.ALLOW_DAMAGE.invoker().allowDamage(this, source, amount)) return false;
        if (source.method_48789(class_8103.field_42246) && (method_6059(class_1294.field_5918) || method_5753())) return false;
        // Vanilla also lets a raised shield block the hit and ignores the hurt cooldown for
        // sources tagged to bypass it; neither happens here.
        float taken;
        if (field_6008 > 10) {
            if (amount <= field_6253) return false;
            taken = amount - field_6253;
        } else {
            taken = amount;
            field_6008 = 20;
            field_6235 = 10;
        }
        field_6253 = amount;
        applyDamage(source, taken);
        class_1297 by = source.method_5529();
        if (by instanceof class_1309 living) {
            attacker = living;
            lastAttackedTime = field_6012;
        }
        class_1297 from = by != null ? by : source.method_5526();
        // Vanilla withholds knockback by the no-knockback damage tag; here any source that
        // bypasses armor gives none, and all others always do.
        if (from != null && !source.bypassesArmor()) method_6005(0.4, from.method_23317() - method_23317(), from.method_23321() - method_23321());
        if (method_29504()) {
            playSound(world, method_6002());
            method_6078(source);
        } else {
            playSound(world, method_6011(source));
        }
        return true;
    }

    private void applyDamage(class_1282 source, float amount) {
        if (!source.bypassesArmor()) {
            float armor = (float) method_26825(class_5134.field_23724);
            // Vanilla divides the damage by 2 plus a quarter of armor toughness; toughness is not
            // read here, so every hit counts as zero toughness.
            float g = Math.max(armor * 0.2F, Math.min(armor - amount / 2.0F, 20.0F));
            amount = amount * (1.0F - g / 25.0F);
        }
        class_1293 resistance = method_6112(class_1294.field_5907);
        // Vanilla skips resistance for sources tagged to bypass resistance, not by
        // invulnerability, and then applies protection enchantments, which are left out here.
        if (resistance != null && !source.bypassesInvulnerability())
            amount = Math.max(0.0F, amount * (1.0F - 0.2F * (resistance.method_5578() + 1)));
        float soaked = Math.min(absorption, amount);
        absorption -= soaked;
        amount -= soaked;
        if (amount > 0.0F) method_6033(method_6032() - amount);
    }

    private void playSound(class_3218 world, class_3414 sound) {
        if (sound != null && !method_5701())
            world.method_43128(null, method_23317(), method_23318(), method_23321(), sound,
                    this instanceof class_1657 ? class_3419.field_15248 : class_3419.field_15251, 1.0F, 1.0F);
    }

    protected class_3414 method_6011(class_1282 source) { return null; }

    protected class_3414 method_6002() { return null; }

    public class_1309 method_6065() { return attacker; }

    public int method_6117() { return lastAttackedTime; }

    public void method_6005(double strength, double x, double z) {
        strength *= 1.0 - method_26825(class_5134.field_23718);
        if (strength <= 0.0) return;
        double len = Math.sqrt(x * x + z * z);
        if (len < 1.0E-5) return;
        class_243 v = method_18798();
        field_64356 = true;
        method_18800(v.field_1352 / 2.0 - x / len * strength,
                method_24828() ? Math.min(0.4, v.field_1351 / 2.0 + strength) : v.field_1351,
                v.field_1350 / 2.0 - z / len * strength);
    }

    public void method_6078(class_1282 source) {
        if (method_31481() || dead) return;
        dead = true;
        if (method_73183() instanceof class_3218 world) method_6099(world, source, source.method_5529() instanceof class_1657);
        ServerLivingEntityEvents.AFTER_DEATH.invoker().afterDeath(this, source);
    }

    /** Drops the loot (the stand-in has no loot tables; mobs drop their equipment, see class_1308). */
    protected void method_6099(class_3218 world, class_1282 source, boolean causedByPlayer) {
    }

    public boolean method_6057(class_1297 other) {
        if (other.method_73183() != method_73183()) return false;
        class_243 from = method_33571(), to = other.method_33571();
        double dist = Math.sqrt(from.method_1025(to));
        // Vanilla gives up beyond 128 blocks and raycasts block collision shapes; this samples
        // points every half block between the eyes and has no range limit.
        int steps = (int) Math.ceil(dist * 2.0);
        for (int i = 1; i < steps; i++) {
            class_243 p = from.method_1019(to.method_1020(from).method_1021((double) i / steps));
            if (method_73183().method_8320(class_2338.method_49638(p)).method_26216()) return false;
        }
        return true;
    }

    // ---- equipment and hands ----
    public class_1799 method_6118(class_1304 slot) { return equipment.getOrDefault(slot, class_1799.field_8037); }

    public void method_5673(class_1304 slot, class_1799 stack) { equipment.put(slot, stack == null ? class_1799.field_8037 : stack); }

    public class_1799 method_6047() { return method_6118(class_1304.field_6173); }

    public class_1799 method_6079() { return method_6118(class_1304.field_6171); }

    public class_1799 method_5998(class_1268 hand) { return hand == class_1268.field_5808 ? method_6047() : method_6079(); }

    public void method_6122(class_1268 hand, class_1799 stack) {
        method_5673(hand == class_1268.field_5808 ? class_1304.field_6173 : class_1304.field_6171, stack);
    }

    // ---- using items (bows) ----
    public void method_6019(class_1268 hand) {
        class_1799 stack = method_5998(hand);
        if (stack.method_7960() || method_6115()) return;
        activeHand = hand;
        activeItem = stack;
        itemUseTimeLeft = stack.method_7909().method_7881(stack, this);
    }

    public boolean method_6115() { return !activeItem.method_7960(); }

    /** Releases the item in use (a bow shoots). */
    public void method_6075() {
        if (!method_6115()) return;
        class_1799 stack = activeItem;
        int left = itemUseTimeLeft;
        method_6021();
        stack.method_7909().method_7840(stack, method_73183(), this, left);
    }

    public void method_6021() {
        activeHand = null;
        activeItem = class_1799.field_8037;
        itemUseTimeLeft = 0;
    }

    // ---- ticking ----
    /** The AI step (mobs run their goals here). */
    void tickAi(class_3218 world) {
    }

    /** Whether this entity moves itself by velocity and gravity each tick. */
    boolean simulatesMovement() { return true; }

    @Override
    public void method_5773() {
        super.method_5773();
        class_3218 world = method_73183() instanceof class_3218 w ? w : null;
        if (field_6235 > 0) field_6235--;
        if (field_6008 > 0) field_6008--;
        if (method_29504()) {
            if (++field_6213 >= 20 && !(this instanceof class_1657)) method_5650(class_1297.class_5529.field_26998);
            return;
        }
        if (world == null) return;
        tickEffects(world);
        if (method_29504()) return;
        if (method_5809() && fireTicks() % 20 == 0) method_64397(world, method_48923().onFire(), 1.0F);
        // When the use time runs out, vanilla finishes the use (food is eaten, a potion drunk);
        // this only clears the active item.
        if (method_6115() && --itemUseTimeLeft <= 0) method_6021();
        tickAi(world);
        if (simulatesMovement()) applyPhysics(0.08);
        // Vanilla measures this 64 blocks below the world's bottom, which is -128 only for a world
        // whose bottom is -64; here the limit is fixed.
        if (method_23318() < -128.0) method_64397(world, method_48923().outOfWorld(), 4.0F);
    }
}
