// Stand-in for Fabric API's ColorProviderRegistry: colour providers by block.
package net.fabricmc.fabric.api.client.rendering.v1;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_322;

public final class ColorProviderRegistry<T, P> {
    public static final ColorProviderRegistry<class_2248, class_322> BLOCK = new ColorProviderRegistry<>();

    private final Map<T, P> providers = new HashMap<>();

    private ColorProviderRegistry() {
    }

    @SafeVarargs
    public final void register(P provider, T... objects) {
        for (T o : objects) providers.put(o, provider);
    }

    public P get(T object) {
        return providers.get(object);
    }

    /** Stand-in: the tint (ARGB) of a block state at a position from its provider, or null if it has none. */
    public static Integer blockTint(class_2680 state, class_2338 pos) {
        class_322 p = BLOCK.get(state.method_26204());
        // Passes no world, unlike the game; a provider reading it gets null.
        return p == null ? null : p.method_1697(state, null, pos, 0);
    }
}
