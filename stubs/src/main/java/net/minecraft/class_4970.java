// Stand-in for Minecraft's AbstractBlock (intermediary class_4970), with its Settings (class_2251).
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.ToIntFunction;

public abstract class class_4970 {
    protected final class_2251 settings;

    protected class_4970(class_2251 settings) {
        this.settings = settings;
    }

    /** Right-click with an item; by default the block's own use (method_55766) is tried next. */
    protected class_1269 method_55765(class_1799 stack, class_2680 state, class_1937 world, class_2338 pos,
                                      class_1657 player, class_1268 hand, class_3965 hit) {
        return class_1269.field_52423;
    }

    /** Right-click without a use of the held item. */
    protected class_1269 method_55766(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_3965 hit) {
        return class_1269.field_5811;
    }

    public static class class_2251 {
        class_5321<class_2248> registryKey;
        float hardness;
        float resistance;
        ToIntFunction<class_2680> luminance = s -> 0;
        boolean collidable = true;
        boolean opaque = true;
        boolean fullCube = true;
        boolean air;
        boolean dropsNothing;
        /** Properties given by the settings (vanilla stairs, slabs, pillars...), with their default values. */
        final Map<class_2769<?>, Comparable<?>> properties = new LinkedHashMap<>();

        public static class_2251 method_9637() {
            return new class_2251();
        }

        public class_2251 method_9629(float hardness, float resistance) {
            this.hardness = hardness;
            this.resistance = Math.max(0.0F, resistance);
            return this;
        }

        public class_2251 method_9631(ToIntFunction<class_2680> luminance) {
            this.luminance = luminance;
            return this;
        }

        public class_2251 method_63500(class_5321<class_2248> key) {
            this.registryKey = key;
            return this;
        }

        public class_2251 method_42327() {
            this.dropsNothing = true;
            return this;
        }

        public class_2251 method_9634() {
            this.collidable = false;
            this.opaque = false;
            return this;
        }

        public class_2251 method_22488() {
            this.opaque = false;
            return this;
        }

        class_2251 partial() {
            this.fullCube = false;
            return this;
        }

        class_2251 air() {
            this.air = true;
            return method_9634();
        }

        <T extends Comparable<T>> class_2251 prop(class_2769<T> property, T defaultValue) {
            // The game's block settings hold no state properties, since a block declares them in
            // its appendProperties and takes defaults from its default state; this stub records
            // each property with its default here instead, and a property given twice keeps its
            // place but takes the newer default.
            properties.put(property, defaultValue);
            return this;
        }

        public float resistance() {
            return resistance;
        }

        public boolean dropsNothing() {
            return dropsNothing;
        }
    }
}
