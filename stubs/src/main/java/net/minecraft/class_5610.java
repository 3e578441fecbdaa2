// Stand-in for Minecraft's ModelPartData (intermediary class_5610): a named tree of unbaked parts.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class class_5610 {
    private final List<class_5604> cuboids;
    private final class_5603 transform;
    private final Map<String, class_5610> children = new LinkedHashMap<>();

    class_5610(List<class_5604> cuboids, class_5603 transform) {
        this.cuboids = cuboids;
        this.transform = transform;
    }

    /** addChild(name, builder, transform); a child added again under a used name keeps the old one's children. */
    public class_5610 method_32117(String name, class_5606 builder, class_5603 transform) {
        class_5610 child = new class_5610(builder.method_32102(), transform);
        class_5610 old = children.put(name, child);
        if (old != null) child.children.putAll(old.children);
        return child;
    }

    /** getChild(name); null when there is none, as in the game. */
    public class_5610 method_32116(String name) {
        return children.get(name);
    }

    /** createPart(textureWidth, textureHeight): bakes this part and its children. */
    public class_630 method_32112(int textureWidth, int textureHeight) {
        Map<String, class_630> baked = new LinkedHashMap<>();
        children.forEach((name, data) -> baked.put(name, data.method_32112(textureWidth, textureHeight)));
        class_630 part = new class_630(cuboids.stream().map(c -> c.bake(textureWidth, textureHeight)).toList(), baked);
        part.method_41924(transform);
        part.method_32085(transform);
        return part;
    }
}
