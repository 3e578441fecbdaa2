// Stand-in for Minecraft's ModelCuboidData (intermediary class_5604): one box of a part before baking.
package net.minecraft;

public record class_5604(float x, float y, float z, float sizeX, float sizeY, float sizeZ,
                         class_5605 dilation, boolean mirror, int u, int v) {
    /** Bakes the box for a texture of the given size. */
    public class_630.class_628 bake(int textureWidth, int textureHeight) {
        return new class_630.class_628(u, v, x - dilation.radiusX(), y - dilation.radiusY(), z - dilation.radiusZ(),
                x + sizeX + dilation.radiusX(), y + sizeY + dilation.radiusY(), z + sizeZ + dilation.radiusZ(),
                mirror, textureWidth, textureHeight);
    }
}
