// Stand-in for Minecraft's ModelPart (intermediary class_630): a baked part with its transform, cuboids and named children.
package net.minecraft;

import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.stream.Stream;

public final class class_630 {
    /** pivotX, pivotY, pivotZ */
    public float field_3657, field_3656, field_3655;
    /** pitch, yaw, roll */
    public float field_3654, field_3675, field_3674;
    /** xScale, yScale, zScale */
    public float field_37938 = 1, field_37939 = 1, field_37940 = 1;
    private final List<class_628> cuboids;
    private final Map<String, class_630> children;
    private class_5603 defaultTransform = class_5603.field_27701;

    public class_630(List<class_628> cuboids, Map<String, class_630> children) {
        this.cuboids = cuboids;
        this.children = children;
    }

    /** getChild(name); throws when there is no such child. */
    public class_630 method_32086(String name) {
        class_630 child = children.get(name);
        if (child == null) throw new NoSuchElementException("Can't find part " + name);
        return child;
    }

    /** setTransform(transform) */
    public void method_32085(class_5603 t) {
        field_3657 = t.pivotX();
        field_3656 = t.pivotY();
        field_3655 = t.pivotZ();
        field_3654 = t.pitch();
        field_3675 = t.yaw();
        field_3674 = t.roll();
        field_37938 = t.xScale();
        field_37939 = t.yScale();
        field_37940 = t.zScale();
    }

    /** setDefaultTransform(transform) */
    public void method_41924(class_5603 t) {
        defaultTransform = t;
    }

    /** resetTransform(): back to the default transform. */
    public void method_41923() {
        method_32085(defaultTransform);
    }

    /** traverse(): this part and all its descendants. */
    public Stream<class_630> method_32088() {
        return Stream.concat(Stream.of(this), children.values().stream().flatMap(class_630::method_32088));
    }

    public Map<String, class_630> children() {
        return children;
    }

    public List<class_628> cuboids() {
        return cuboids;
    }

    /**
     * Stand-in: appends "name(pitch,yaw,roll)" for every rotated or scaled part below this one, children by name,
     * followed by "x(xScale,yScale,zScale)" when the part is scaled.
     */
    public void describeRotations(StringBuilder out) {
        children.forEach((name, part) -> {
            boolean scaled = part.field_37938 != 1 || part.field_37939 != 1 || part.field_37940 != 1;
            if (part.field_3654 != 0 || part.field_3675 != 0 || part.field_3674 != 0 || scaled) {
                if (out.length() > 0) out.append(' ');
                out.append(String.format(Locale.ROOT, "%s(%.2f,%.2f,%.2f)", name,
                        part.field_3654, part.field_3675, part.field_3674));
                if (scaled) out.append(String.format(Locale.ROOT, "x(%.2f,%.2f,%.2f)",
                        part.field_37938, part.field_37939, part.field_37940));
            }
            part.describeRotations(out);
        });
    }

    /** Stand-in for ModelPart.Cuboid (intermediary class_628): a baked box in model units. */
    public record class_628(int u, int v, float minX, float minY, float minZ, float maxX, float maxY, float maxZ,
                            boolean mirror, int textureWidth, int textureHeight) {
    }
}
