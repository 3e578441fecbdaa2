// Stand-in for Minecraft's HeldItemFeatureRenderer (intermediary class_989): the held-item layer of an armed model.
package net.minecraft;

public class class_989<S extends class_10042, M extends class_583<S>> extends class_3887<S, M> {
    public class_989(class_3883<S, M> context) {
        super(context);
    }
}
