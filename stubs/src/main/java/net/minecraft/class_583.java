// Stand-in for Minecraft's EntityModel (intermediary class_583): a model posed from a render state.
package net.minecraft;

public abstract class class_583<T extends class_10017> {
    protected final class_630 root;

    protected class_583(class_630 root) {
        this.root = root;
    }

    /** getRootPart() */
    public final class_630 method_63512() {
        return root;
    }

    /** setAngles(state): every part back to its default transform. */
    public void method_17087(T state) {
        root.method_32088().forEach(class_630::method_41923);
    }
}
