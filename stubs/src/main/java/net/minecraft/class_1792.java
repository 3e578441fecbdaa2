// Stand-in for Minecraft's Item (intermediary class_1792).
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Consumer;

public class class_1792 {
    final class_5321<class_1792> key;
    final int maxCount;
    final class_1814 rarity;
    final Map<class_9331<?>, Object> components;
    final class_1299<?> spawnEggType;
    private final String translationKey;

    public class_1792(class_1793 settings) {
        if (settings.key == null) throw new NullPointerException("Item id not set");
        this.key = settings.key;
        this.maxCount = settings.maxCount;
        this.rarity = settings.rarity;
        this.components = new LinkedHashMap<>(settings.components);
        this.spawnEggType = settings.spawnEggType;
        class_2960 id = key.method_29177();
        this.translationKey = (settings.blockPrefixedKey ? "block." : "item.") + id.method_12836() + "."
                + id.method_12832().replace('/', '.');
    }

    public class_1269 method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        return class_1269.field_5811;
    }

    public class_1269 method_7884(class_1838 context) {
        return class_1269.field_5811;
    }

    public boolean method_7840(class_1799 stack, class_1937 world, class_1309 user, int remainingUseTicks) {
        return false;
    }

    public int method_7881(class_1799 stack, class_1309 user) {
        return 0;
    }

    public void method_7873(class_1799 stack, class_1309 target, class_1309 attacker) {
    }

    public void method_67187(class_1799 stack, class_9635 context, class_10712 display, Consumer<class_2561> textConsumer,
                             class_1836 type) {
    }

    /**
     * The count comes only from the settings field, so a max stack size component given through
     * method_57349 changes nothing here, whereas Minecraft keeps an item's max count as that
     * component.
     */
    public int method_7882() {
        return maxCount;
    }

    public String method_7876() {
        return translationKey;
    }

    public class_2561 method_63680() {
        return class_2561.method_43471(translationKey);
    }

    @Override
    public String toString() {
        return key.method_29177().toString();
    }

    public static class class_1793 {
        int maxCount = 64;
        class_1814 rarity = class_1814.field_8906;
        class_5321<class_1792> key;
        boolean blockPrefixedKey;
        class_1299<?> spawnEggType;
        final Map<class_9331<?>, Object> components = new LinkedHashMap<>();

        public class_1793 method_7889(int maxCount) {
            if (maxCount < 1 || maxCount > 99) throw new IllegalArgumentException("Invalid max stack size " + maxCount);
            this.maxCount = maxCount;
            return this;
        }

        public class_1793 method_7894(class_1814 rarity) {
            this.rarity = rarity;
            return this;
        }

        public class_1793 method_63686(class_5321<class_1792> key) {
            this.key = key;
            return this;
        }

        public class_1793 method_63685() {
            this.blockPrefixedKey = true;
            return this;
        }

        public <T> class_1793 method_57349(class_9331<T> type, T value) {
            components.put(type, value);
            return this;
        }

        public class_1793 method_72499(class_1299<?> entityType) {
            this.spawnEggType = entityType;
            return this;
        }
    }

    public interface class_9635 {
        class_9635 field_51353 = new class_9635() {};
    }
}
