// Stand-in for Minecraft's FeatureRenderer (intermediary class_3887): an extra layer drawn over a model; draws nothing here.
package net.minecraft;

/**
 * Has no render method or model getter, unlike the game's FeatureRenderer.
 */
public abstract class class_3887<S extends class_10017, M extends class_583<? super S>> {
    private final class_3883<S, M> context;

    protected class_3887(class_3883<S, M> context) {
        this.context = context;
    }

}
