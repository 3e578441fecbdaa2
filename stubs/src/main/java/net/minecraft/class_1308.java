// Stand-in for Minecraft's MobEntity (intermediary class_1308): goals, target, navigation, persistence, equipment drops.
package net.minecraft;

import java.util.EnumMap;
import java.util.Map;

public abstract class class_1308 extends class_1309 {
    protected final class_1355 field_6201 = new class_1355();
    protected final class_1355 field_6185 = new class_1355();
    /** experiencePoints dropped on death. */
    protected int field_6194;
    private final class_1408 navigation = new class_1408(this);
    private final Map<class_1304, Float> dropChances = new EnumMap<>(class_1304.class);
    private class_1309 target;
    private boolean persistent, aiDisabled, attacking;

    protected class_1308(class_1299<? extends class_1308> type, class_1937 world) {
        super(type, world);
        if (world == null || !world.method_8608()) method_5959();
    }

    public static class_5132.class_5133 method_26828() {
        return class_1309.method_26827().method_26868(class_5134.field_23717, 16.0);
    }

    /** initGoals. */
    protected void method_5959() {
    }

    /** initEquipment. */
    protected void method_5964(class_5819 random, class_1266 difficulty) {
    }

    /** Readies a freshly spawned mob (the stand-in's initialize: equips it). */
    public void initialize(class_3218 world, class_1266 difficulty, class_3730 reason) {
        // Vanilla's initialize takes and returns spawn data, adds a random follow-range bonus and
        // picks left-handedness, and mobs equip themselves in their own overrides; this one only
        // runs initEquipment.
        method_5964(world.field_9229, difficulty);
    }

    @Override
    protected void method_5652(class_11372 view) {
        super.method_5652(view);
        view.method_71472("PersistenceRequired", persistent);
        view.method_71472("NoAI", aiDisabled);
    }

    @Override
    protected void method_5749(class_11368 view) {
        super.method_5749(view);
        persistent = view.method_71433("PersistenceRequired", false);
        aiDisabled = view.method_71433("NoAI", false);
    }

    public class_1309 method_5968() { return target; }

    public void method_5980(class_1309 target) { this.target = target; }

    public class_1408 method_5942() { return navigation; }

    public void method_5971() { persistent = true; }

    public void method_5977(boolean aiDisabled) { this.aiDisabled = aiDisabled; }

    public boolean method_5987() { return aiDisabled; }

    public void method_19540(boolean attacking) { this.attacking = attacking; }

    public boolean method_6510() { return attacking; }

    public void method_5946(class_1304 slot, float chance) { dropChances.put(slot, chance); }

    public boolean method_6121(class_3218 world, class_1297 target) {
        if (!(target instanceof class_1309 living)) return false;
        return living.method_64397(world, method_48923().method_48812(this), attackDamage());
    }

    /** Drops the equipment whose drop chance comes up (guaranteed above 1, else only when a player was involved). */
    @Override
    protected void method_6099(class_3218 world, class_1282 source, boolean causedByPlayer) {
        super.method_6099(world, source, causedByPlayer);
        for (class_1304 slot : class_1304.values()) {
            class_1799 stack = method_6118(slot);
            float chance = dropChances.getOrDefault(slot, 0.085F);
            // Unlike vanilla, a drop that is not guaranteed keeps its full durability, where
            // vanilla damages it randomly, and nothing holds back items enchanted to vanish.
            if (stack.method_7960() || !(chance > 1.0F || causedByPlayer) || field_5974.method_43057() >= chance) continue;
            class_1542 item = new class_1542(world, method_23317(), method_23318() + 0.5, method_23321(), stack.method_7972());
            world.method_8649(item);
            method_5673(slot, class_1799.field_8037);
        }
    }

    @Override
    void tickAi(class_3218 world) {
        if (target != null && (!target.method_5805() || target.method_73183() != world)) target = null;
        if (aiDisabled) return;
        field_6185.tick();
        field_6201.tick();
        navigation.tick();
    }

    @Override
    boolean simulatesMovement() { return !aiDisabled; }
}
