// Stand-in for Minecraft's Dilation (intermediary class_5605): how far a cuboid grows on each axis.
package net.minecraft;

public record class_5605(float radiusX, float radiusY, float radiusZ) {
    public static final class_5605 NONE = new class_5605(0);

    public class_5605(float radius) {
        this(radius, radius, radius);
    }

    /** add(radius) */
    public class_5605 method_32094(float r) {
        return new class_5605(radiusX + r, radiusY + r, radiusZ + r);
    }
}
