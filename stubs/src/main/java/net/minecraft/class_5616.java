// Stand-in for Minecraft's BlockEntityRendererFactories (intermediary class_5616): renderer factories by block entity type.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public final class class_5616 {
    private static final Map<class_2591<?>, class_5614<?>> FACTORIES = new LinkedHashMap<>();

    private class_5616() {
    }

    /** register(type, factory) */
    public static <T extends class_2586> void method_32144(class_2591<? extends T> type, class_5614<T> factory) {
        FACTORIES.put(type, factory);
    }

    public static Map<class_2591<?>, class_5614<?>> factories() {
        return FACTORIES;
    }
}
