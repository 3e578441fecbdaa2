// Stand-in for Minecraft's BlockEntityRenderer (intermediary class_827); nothing is drawn, the drawing is described.
package net.minecraft;

public interface class_827<T extends class_2586> {
    /** Stand-in for render(entity, tickDelta, matrices, vertexConsumers, light, overlay, cameraPos): one line saying what is drawn. */
    String standinRender(T entity, float tickDelta);
}
