// Stand-in for Minecraft's ItemGroup (intermediary class_1761): a creative tab with a name, an icon and its entries.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

public class class_1761 {
    private final class_2561 displayName;
    private final Supplier<class_1799> iconSupplier;
    private final class_7914 entryCollector;
    private final List<class_1799> displayStacks = new ArrayList<>();

    class_1761(class_2561 displayName, Supplier<class_1799> iconSupplier, class_7914 entryCollector) {
        this.displayName = displayName;
        this.iconSupplier = iconSupplier;
        this.entryCollector = entryCollector;
    }

    public class_2561 method_7737() {
        return displayName;
    }

    public class_1799 method_7747() {
        // The supplier runs on every call; Minecraft computes the icon once and keeps it.
        return iconSupplier.get();
    }

    public void method_47306(class_8128 context) {
        displayStacks.clear();
        entryCollector.accept(context, stack -> {
            // Duplicate entries are accepted here, while Minecraft throws on a stack already in
            // the tab.
            if (stack.method_7947() != 1) throw new IllegalArgumentException("Stack size must be exactly 1");
            displayStacks.add(stack);
        });
    }

    public List<class_1799> method_47313() {
        return List.copyOf(displayStacks);
    }

    /**
     * Holds only a permissions flag; Minecraft's context also carries enabled features and
     * registry lookups.
     */
    public record class_8128(boolean hasPermissions) {
    }

    @FunctionalInterface
    public interface class_7704 {
        void method_45420(class_1799 stack);

        default void method_45421(class_1792 item) {
            method_45420(new class_1799(item));
        }
    }

    @FunctionalInterface
    public interface class_7914 {
        void accept(class_8128 context, class_7704 entries);
    }

    public static class class_7913 {
        private class_2561 displayName = class_2561.method_43473();
        private Supplier<class_1799> iconSupplier = () -> class_1799.field_8037;
        private class_7914 entryCollector = (context, entries) -> {};

        public class_7913() {
        }

        public class_7913 method_47320(Supplier<class_1799> iconSupplier) {
            this.iconSupplier = iconSupplier;
            return this;
        }

        public class_7913 method_47321(class_2561 displayName) {
            this.displayName = displayName;
            return this;
        }

        public class_7913 method_47317(class_7914 entryCollector) {
            this.entryCollector = entryCollector;
            return this;
        }

        public class_1761 method_47324() {
            return new class_1761(displayName, iconSupplier, entryCollector);
        }
    }
}
