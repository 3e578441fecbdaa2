// Stand-in for Minecraft's EntityType (intermediary class_1299): a factory, a spawn group and the entity's dimensions.
package net.minecraft;

public class class_1299<T extends class_1297> {
    /** EntityFactory. */
    @FunctionalInterface
    public interface class_4049<T extends class_1297> {
        T create(class_1299<T> type, class_1937 world);
    }

    public static final class_1299<class_1657> field_6097 = vanilla("player", class_1300.<class_1657>method_5903(null, class_1311.field_17715).method_17687(0.6F, 1.8F).method_55687(1.62F), class_1657.method_26956());
    public static final class_1299<class_1542> field_6052 = vanilla("item", class_1300.<class_1542>method_5903(class_1542::new, class_1311.field_17715).method_17687(0.25F, 0.25F), null);
    public static final class_1299<class_1531> field_6131 = vanilla("armor_stand", class_1300.<class_1531>method_5903(class_1531::new, class_1311.field_17715).method_17687(0.5F, 1.975F), class_1309.method_26827());
    public static final class_1299<class_1538> field_6112 = vanilla("lightning_bolt", class_1300.<class_1538>method_5903(class_1538::new, class_1311.field_17715).method_17687(0.0F, 0.0F), null);
    public static final class_1299<class_1493> field_6055 = vanilla("wolf", class_1300.<class_1493>method_5903(class_1493::new, class_1311.field_6294).method_17687(0.6F, 0.85F),
            class_1308.method_26828().method_26868(class_5134.field_23716, 8.0).method_26868(class_5134.field_23719, 0.3).method_26868(class_5134.field_23721, 4.0));
    public static final class_1299<class_1528> field_6119 = vanilla("wither", class_1300.<class_1528>method_5903(class_1528::new, class_1311.field_6302).method_17687(0.9F, 3.5F).method_19947(),
            class_1588.method_26918().method_26868(class_5134.field_23716, 300.0).method_26868(class_5134.field_23719, 0.6).method_26868(class_5134.field_23717, 40.0).method_26868(class_5134.field_23724, 4.0).method_26868(class_5134.field_23721, 8.0));
    public static final class_1299<class_1545> field_6099 = vanilla("blaze", class_1300.<class_1545>method_5903(class_1545::new, class_1311.field_6302).method_17687(0.6F, 1.8F).method_19947(),
            class_1588.method_26918().method_26868(class_5134.field_23721, 6.0).method_26868(class_5134.field_23719, 0.23).method_26868(class_5134.field_23717, 48.0));
    public static final class_1299<class_1642> field_6051 = vanilla("zombie", class_1300.<class_1642>method_5903(class_1642::new, class_1311.field_6302).method_17687(0.6F, 1.95F).method_55687(1.74F), zombieAttributes());
    public static final class_1299<class_1576> field_6071 = vanilla("husk", class_1300.<class_1576>method_5903(class_1576::new, class_1311.field_6302).method_17687(0.6F, 1.95F).method_55687(1.74F), zombieAttributes());
    /**
     * Vanilla builds drowned as their own entity class; here they are made as plain zombies.
     */
    public static final class_1299<class_1642> field_6123 = vanilla("drowned", class_1300.<class_1642>method_5903(class_1642::new, class_1311.field_6302).method_17687(0.6F, 1.95F).method_55687(1.74F), zombieAttributes());
    public static final class_1299<class_1593> field_6078 = vanilla("phantom", class_1300.<class_1593>method_5903(class_1593::new, class_1311.field_6302).method_17687(0.9F, 0.5F),
            class_1588.method_26918().method_26868(class_5134.field_23721, 6.0).method_26868(class_5134.field_23719, 0.3));
    public static final class_1299<class_1639> field_6076 = vanilla("wither_skeleton", class_1300.<class_1639>method_5903(class_1639::new, class_1311.field_6302).method_17687(0.7F, 2.4F).method_19947(),
            class_1588.method_26918().method_26868(class_5134.field_23719, 0.25).method_26868(class_5134.field_23721, 4.0));
    public static final class_1299<class_1634> field_6059 = vanilla("vex", class_1300.<class_1634>method_5903(class_1634::new, class_1311.field_6302).method_17687(0.4F, 0.8F).method_19947(),
            class_1588.method_26918().method_26868(class_5134.field_23716, 14.0).method_26868(class_5134.field_23721, 4.0).method_26868(class_5134.field_23719, 0.3));
    public static final class_1299<class_1588> field_6046 = monster("creeper", 0.6F, 1.7F, 0.25, 2.0, 20.0);
    public static final class_1299<class_1588> field_6137 = monster("skeleton", 0.6F, 1.99F, 0.25, 2.0, 20.0);
    public static final class_1299<class_1588> field_6079 = monster("spider", 1.4F, 0.9F, 0.3, 2.0, 16.0);
    public static final class_1299<class_1588> field_6091 = monster("enderman", 0.6F, 2.9F, 0.3, 7.0, 40.0);
    public static final class_1299<class_1588> field_6105 = monster("pillager", 0.6F, 1.95F, 0.35, 5.0, 24.0);

    final class_4049<T> factory;
    final class_1311 spawnGroup;
    final float width, height, eyeHeight;
    final boolean fireImmune;
    final int maxTrackingRange, trackingTickInterval;
    private final class_5321<class_1299<?>> key;
    /** Default attributes of a vanilla living type (modded types register theirs with FabricDefaultAttributeRegistry). */
    final class_5132 vanillaAttributes;

    class_1299(class_1300<T> b, class_5321<class_1299<?>> key, class_5132 vanillaAttributes) {
        this.factory = b.factory;
        this.spawnGroup = b.spawnGroup;
        this.width = b.width;
        this.height = b.height;
        this.eyeHeight = b.eyeHeight >= 0 ? b.eyeHeight : b.height * 0.85F;
        this.fireImmune = b.fireImmune;
        this.maxTrackingRange = b.maxTrackingRange;
        this.trackingTickInterval = b.trackingTickInterval;
        this.key = key;
        this.vanillaAttributes = vanillaAttributes;
    }

    private static <T extends class_1297> class_1299<T> vanilla(String name, class_1300<T> builder, class_5132.class_5133 attributes) {
        class_5321<class_1299<?>> key = class_5321.method_29179(class_7924.field_41266, class_2960.method_60655("minecraft", name));
        return class_2378.method_39197(class_7923.field_41177, key, new class_1299<>(builder, key, attributes == null ? null : attributes.method_26866()));
    }

    /**
     * Vanilla gives each of these types its own class and behavior (creepers explode, skeletons
     * and pillagers shoot, endermen teleport); here they all share the melee-only Monster and
     * differ only in size, health, speed and damage.
     */
    private static class_1299<class_1588> monster(String name, float width, float height, double speed, double attack, double health) {
        return vanilla(name, class_1300.<class_1588>method_5903(Monster::new, class_1311.field_6302).method_17687(width, height),
                class_1588.method_26918().method_26868(class_5134.field_23716, health).method_26868(class_5134.field_23719, speed).method_26868(class_5134.field_23721, attack));
    }

    /**
     * Vanilla's zombie attributes also include the chance to spawn reinforcements, which this set
     * leaves out.
     */
    private static class_5132.class_5133 zombieAttributes() {
        return class_1588.method_26918().method_26868(class_5134.field_23717, 35.0).method_26868(class_5134.field_23719, 0.23)
                .method_26868(class_5134.field_23721, 3.0).method_26868(class_5134.field_23724, 2.0);
    }

    /** A plain melee monster for vanilla types the stand-in has no class of its own for. */
    static class Monster extends class_1588 {
        Monster(class_1299<? extends class_1588> type, class_1937 world) { super(type, world); }

        @Override
        protected void method_5959() { class_1642.meleeGoals(this, 1.0); }
    }

    /** Creates an entity of this type in the world (not yet added to it); null if the type cannot be made this way. */
    public T method_5883(class_1937 world, class_3730 reason) {
        return factory == null ? null : factory.create(this, world);
    }

    public class_2960 id() { return key.method_29177(); }

    public String method_5882() { return "entity." + id().method_12836() + "." + id().method_12832(); }

    public class_2561 method_5897() { return class_2561.method_43471(method_5882()); }

    @Override
    public String toString() { return id().toString(); }

    /** EntityType.Builder. */
    public static class class_1300<T extends class_1297> {
        private final class_4049<T> factory;
        private final class_1311 spawnGroup;
        private float width = 0.6F, height = 1.8F, eyeHeight = -1;
        private boolean fireImmune;
        private int maxTrackingRange = 5, trackingTickInterval = 3;

        private class_1300(class_4049<T> factory, class_1311 spawnGroup) {
            this.factory = factory;
            this.spawnGroup = spawnGroup;
        }

        public static <T extends class_1297> class_1300<T> method_5903(class_4049<T> factory, class_1311 spawnGroup) {
            return new class_1300<>(factory, spawnGroup);
        }

        public class_1300<T> method_17687(float width, float height) { this.width = width; this.height = height; return this; }

        public class_1300<T> method_55687(float eyeHeight) { this.eyeHeight = eyeHeight; return this; }

        public class_1300<T> method_27299(int range) { this.maxTrackingRange = range; return this; }

        public class_1300<T> method_27300(int interval) { this.trackingTickInterval = interval; return this; }

        public class_1300<T> method_19947() { this.fireImmune = true; return this; }

        public class_1299<T> method_5905(class_5321<class_1299<?>> key) { return new class_1299<>(this, key, null); }
    }
}
