// Stand-in for Minecraft's ModelPartBuilder (intermediary class_5606): collects the cuboids of one part.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_5606 {
    private final List<class_5604> cuboids = new ArrayList<>();
    private int u, v;
    private boolean mirror;

    /** create() */
    public static class_5606 method_32108() {
        return new class_5606();
    }

    /** uv(u, v): texture origin of the following cuboids. */
    public class_5606 method_32101(int u, int v) {
        this.u = u;
        this.v = v;
        return this;
    }

    /** mirrored(): the following cuboids are mirrored. */
    public class_5606 method_32096() {
        this.mirror = true;
        return this;
    }

    /** cuboid(offsetX, offsetY, offsetZ, sizeX, sizeY, sizeZ) */
    public class_5606 method_32097(float x, float y, float z, float sx, float sy, float sz) {
        return method_32098(x, y, z, sx, sy, sz, class_5605.NONE);
    }

    /** cuboid(offsetX, offsetY, offsetZ, sizeX, sizeY, sizeZ, dilation) */
    public class_5606 method_32098(float x, float y, float z, float sx, float sy, float sz, class_5605 dilation) {
        cuboids.add(new class_5604(x, y, z, sx, sy, sz, dilation, mirror, u, v));
        return this;
    }

    /** build(): the cuboids collected so far. */
    public List<class_5604> method_32102() {
        return List.copyOf(cuboids);
    }
}
