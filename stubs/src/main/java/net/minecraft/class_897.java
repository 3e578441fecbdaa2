// Stand-in for Minecraft's EntityRenderer (intermediary class_897): turns an entity into a render state; draws nothing.
package net.minecraft;

public abstract class class_897<T extends class_1297, S extends class_10017> {
    /** shadowRadius */
    protected float field_4673;

    protected class_897(class_5617.class_5618 ctx) {
    }

    /** createRenderState() */
    public abstract S method_55269();

    /** updateRenderState(entity, state, tickDelta) */
    public void method_62366(T entity, S state, float tickDelta) {
        // Current position here; the game interpolates it from the last tick by tickDelta.
        state.x = entity.method_23317();
        state.y = entity.method_23318();
        state.z = entity.method_23321();
        state.age = entity.field_6012 + tickDelta;
    }

    /** getAndUpdateRenderState(entity, tickDelta): a fresh state filled from the entity. */
    public final S method_62425(T entity, float tickDelta) {
        S state = method_55269();
        method_62366(entity, state, tickDelta);
        return state;
    }

    /** Stand-in: the texture this renderer would bind for the state, if it has one. */
    public class_2960 standinTexture(S state) {
        return null;
    }

    /** Stand-in: poses the model from the state and describes the pose in one line. */
    public String standinPose(S state) {
        return "";
    }
}
