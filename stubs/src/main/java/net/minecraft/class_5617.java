// Stand-in for Minecraft's EntityRendererFactory (intermediary class_5617): builds a renderer from a context.
package net.minecraft;

import net.fabricmc.fabric.api.client.rendering.v1.EntityModelLayerRegistry;

@FunctionalInterface
public interface class_5617<T extends class_1297> {
    /** create(context) */
    class_897<T, ?> method_32166(class_5618 ctx);

    /** Stand-in for EntityRendererFactory.Context: bakes model layers from the registered model data. */
    class class_5618 {
        /** getPart(layer): a fresh tree of parts baked from the layer's TexturedModelData. */
        public class_630 method_32167(class_5601 layer) {
            class_5607 data = EntityModelLayerRegistry.modelData(layer);
            if (data == null) throw new IllegalArgumentException("No model for layer " + layer);
            return data.method_32109();
        }
    }
}
