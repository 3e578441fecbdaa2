// Stand-in for Minecraft's ParticleTypes (intermediary class_2398). Ids are the field names.
package net.minecraft;

public final class class_2398 {
    private class_2398() {}

    /** The type of dust particles (DustParticleEffect). */
    public static final class_2396<class_2390> field_11212 = new class_2396<>(class_2960.method_60655("minecraft", "dust"));
    public static final Simple field_11201 = new Simple("field_11201");
    public static final Simple field_11202 = new Simple("field_11202");
    public static final Simple field_11203 = new Simple("field_11203");
    public static final Simple field_11204 = new Simple("field_11204");
    public static final Simple field_11205 = new Simple("field_11205");
    public static final Simple field_11207 = new Simple("field_11207");
    public static final Simple field_11208 = new Simple("field_11208");
    public static final Simple field_11211 = new Simple("field_11211");
    public static final Simple field_11215 = new Simple("field_11215");
    public static final Simple field_11220 = new Simple("field_11220");
    public static final Simple field_11224 = new Simple("field_11224");
    public static final Simple field_11227 = new Simple("field_11227");
    public static final Simple field_11231 = new Simple("field_11231");
    public static final Simple field_11237 = new Simple("field_11237");
    public static final Simple field_11239 = new Simple("field_11239");
    public static final Simple field_11240 = new Simple("field_11240");
    public static final Simple field_11241 = new Simple("field_11241");
    public static final Simple field_11242 = new Simple("field_11242");
    public static final Simple field_11247 = new Simple("field_11247");
    public static final Simple field_11249 = new Simple("field_11249");
    public static final Simple field_11251 = new Simple("field_11251");
    public static final Simple field_17430 = new Simple("field_17430");
    public static final Simple field_17741 = new Simple("field_17741");
    public static final Simple field_18306 = new Simple("field_18306");
    public static final Simple field_20537 = new Simple("field_20537");
    public static final Simple field_22246 = new Simple("field_22246");
    public static final Simple field_22247 = new Simple("field_22247");
    public static final Simple field_23114 = new Simple("field_23114");
    public static final Simple field_23190 = new Simple("field_23190");
    public static final Simple field_27783 = new Simple("field_27783");
    public static final Simple field_28479 = new Simple("field_28479");
    public static final Simple field_28802 = new Simple("field_28802");
    public static final Simple field_29644 = new Simple("field_29644");
    public static final Simple field_38002 = new Simple("field_38002");
    public static final Simple field_43379 = new Simple("field_43379");
    public static final Simple field_47494 = new Simple("field_47494");

    /** A particle type without parameters, which is its own effect. */
    public static final class Simple extends class_2396<Simple> implements class_2394 {
        /**
         * The id is minecraft: followed by the field name. In Minecraft, each particle type has
         * its own game id, such as minecraft:flame, so ids differ between this stub and the game.
         */
        Simple(String name) {
            super(class_2960.method_60655("minecraft", name));
        }

        @Override
        public class_2396<?> method_10295() {
            return this;
        }
    }
}
