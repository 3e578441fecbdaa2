// Stand-in for Fabric API's EntityModelLayerRegistry: model data providers by model layer.
package net.fabricmc.fabric.api.client.rendering.v1;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.class_5601;
import net.minecraft.class_5607;

public final class EntityModelLayerRegistry {
    private static final Map<class_5601, TexturedModelDataProvider> PROVIDERS = new LinkedHashMap<>();
    private static final Map<class_5601, class_5607> DATA = new HashMap<>();

    private EntityModelLayerRegistry() {
    }

    public static void registerModelLayer(class_5601 layer, TexturedModelDataProvider provider) {
        PROVIDERS.put(layer, provider);
        DATA.remove(layer);
    }

    /** Stand-in: the layer's model data, built once from its provider (null if the layer is unknown). */
    public static class_5607 modelData(class_5601 layer) {
        TexturedModelDataProvider p = PROVIDERS.get(layer);
        return p == null ? null : DATA.computeIfAbsent(layer, l -> p.createModelData());
    }

    @FunctionalInterface
    public interface TexturedModelDataProvider {
        class_5607 createModelData();
    }
}
