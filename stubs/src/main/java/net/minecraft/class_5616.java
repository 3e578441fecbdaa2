// Stand-in for Minecraft's BlockEntityRendererFactories (intermediary class_5616): renderer factories by block entity type.
package net.minecraft;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public final class class_5616 {
    private static final Map<class_2591<?>, class_5614<?>> FACTORIES = new LinkedHashMap<>();
    private static final Map<class_2591<?>, class_827<?>> RENDERERS = new HashMap<>();

    private class_5616() {
    }

    /** register(type, factory) */
    public static <T extends class_2586> void method_32144(class_2591<? extends T> type, class_5614<T> factory) {
        FACTORIES.put(type, factory);
    }

    public static Map<class_2591<?>, class_5614<?>> factories() {
        return FACTORIES;
    }

    /**
     * Stand-in frame for one block entity: the renderer of its type (built once through its factory) draws it.
     * Returns the renderer's line, or null when no renderer is registered for the block entity's type.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static String renderLine(class_2586 entity, float tickDelta) {
        class_2591<?> type = entity.method_11017();
        class_5614<?> factory = FACTORIES.get(type);
        if (factory == null) return null;
        // Built once and kept; the game rebuilds every renderer on each resource reload.
        class_827 renderer = RENDERERS.computeIfAbsent(type, t -> factory.method_32145(new class_5614.class_5615()));
        return renderer.standinRender(entity, tickDelta);
    }
}
