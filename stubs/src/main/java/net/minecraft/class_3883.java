// Stand-in for Minecraft's FeatureRendererContext (intermediary class_3883): what a feature renderer may ask its renderer.
package net.minecraft;

public interface class_3883<S extends class_10017, M extends class_583<? super S>> {
    /** getModel() */
    M method_4038();
}
