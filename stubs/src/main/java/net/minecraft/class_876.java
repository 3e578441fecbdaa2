// Stand-in for Minecraft's ProjectileEntityRenderer (intermediary class_876): arrows, oriented by their pitch and yaw.
package net.minecraft;

import java.util.Locale;

public abstract class class_876<T extends class_1665, S extends class_9999> extends class_897<T, S> {
    public class_876(class_5617.class_5618 ctx) {
        super(ctx);
    }

    /** getTexture(state) */
    protected abstract class_2960 method_4120(S state);

    @Override
    public void method_62366(T entity, S state, float tickDelta) {
        super.method_62366(entity, state, tickDelta);
        // Uses the current pitch and yaw with no tickDelta interpolation and no shake, unlike the
        // game.
        state.pitch = entity.method_36455();
        state.yaw = entity.method_36454();
    }

    @Override
    public class_2960 standinTexture(S state) {
        return method_4120(state);
    }

    @Override
    public String standinPose(S state) {
        return String.format(Locale.ROOT, "arrow(pitch=%.1f,yaw=%.1f)", state.pitch, state.yaw);
    }
}
