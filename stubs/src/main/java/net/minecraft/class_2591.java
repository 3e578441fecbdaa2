// Stand-in for Minecraft's BlockEntityType (intermediary class_2591): a factory and the blocks that may hold the entity.
package net.minecraft;

import java.util.Set;

public final class class_2591<T extends class_2586> {
    @FunctionalInterface
    public interface class_5559<T extends class_2586> {
        T create(class_2338 pos, class_2680 state);
    }

    public static final class_2591<class_2595> field_11914 = class_2378.method_10230(class_7923.field_41181,
            class_2960.method_60655("minecraft", "field_11914"), new class_2591<>(class_2595::new, Set.of(class_2246.field_10034)));

    /**
     * Kept but never called in this stub; Minecraft's type builds the entity from it on request.
     */
    private final class_5559<? extends T> factory;
    private final Set<class_2248> blocks;

    public class_2591(class_5559<? extends T> factory, Set<class_2248> blocks) {
        this.factory = factory;
        this.blocks = Set.copyOf(blocks);
    }

    public boolean method_20526(class_2680 state) {
        return blocks.contains(state.method_26204());
    }

    @Override
    public String toString() {
        class_2960 id = class_7923.field_41181.method_10221(this);
        return "BlockEntityType{" + id + "}";
    }
}
