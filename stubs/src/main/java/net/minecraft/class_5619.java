// Stand-in for Minecraft's EntityRendererFactories (intermediary class_5619): renderer factories by entity type.
package net.minecraft;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public final class class_5619 {
    private static final Map<class_1299<?>, class_5617<?>> FACTORIES = new LinkedHashMap<>();
    private static final Map<class_1299<?>, class_897<?, ?>> RENDERERS = new HashMap<>();

    private class_5619() {
    }

    /** register(type, factory) */
    public static <T extends class_1297> void method_32173(class_1299<? extends T> type, class_5617<T> factory) {
        FACTORIES.put(type, factory);
    }

    public static Map<class_1299<?>, class_5617<?>> factories() {
        return FACTORIES;
    }

    /**
     * Stand-in frame for one entity: the renderer of its type (built once through its factory), a fresh
     * render state updated from the entity, the model posed from it. Returns "texture=<id> <rotated parts>",
     * or null when no renderer is registered for the entity's type.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static String renderLine(class_1297 entity, float tickDelta) {
        class_1299<?> type = entity.method_5864();
        class_5617<?> factory = FACTORIES.get(type);
        if (factory == null) return null;
        // Built once and kept; the game rebuilds every entity renderer on each resource reload.
        class_897 renderer = RENDERERS.computeIfAbsent(type, t -> factory.method_32166(new class_5617.class_5618()));
        class_10017 state = renderer.method_62425(entity, tickDelta);
        String pose = renderer.standinPose(state);
        return "texture=" + renderer.standinTexture(state) + (pose.isEmpty() ? "" : " " + pose);
    }
}
