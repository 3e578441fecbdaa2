// Stand-in for Minecraft's ModelTransform (intermediary class_5603): pivot, rotation and scale of a model part.
package net.minecraft;

public record class_5603(float pivotX, float pivotY, float pivotZ, float pitch, float yaw, float roll,
                         float xScale, float yScale, float zScale) {
    /** NONE: no offset, no rotation. */
    public static final class_5603 field_27701 = method_32091(0, 0, 0, 0, 0, 0);

    /** pivot(x, y, z) */
    public static class_5603 method_32090(float x, float y, float z) {
        return method_32091(x, y, z, 0, 0, 0);
    }

    /** of(pivotX, pivotY, pivotZ, pitch, yaw, roll) */
    public static class_5603 method_32091(float x, float y, float z, float pitch, float yaw, float roll) {
        return new class_5603(x, y, z, pitch, yaw, roll, 1, 1, 1);
    }
}
