// Stand-in for Minecraft's BipedEntityRenderer (intermediary class_909): a mob renderer with a humanoid model.
package net.minecraft;

public abstract class class_909<T extends class_1308, S extends class_10034, M extends class_572<S>>
        extends class_927<T, S, M> {
    public class_909(class_5617.class_5618 ctx, M model, float shadowRadius) {
        super(ctx, model, shadowRadius);
        // As in the game, a biped renderer carries a held-item layer of its own.
        method_4046(new class_989<>(this));
    }
}
