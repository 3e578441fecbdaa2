// Stand-in for Minecraft's LivingEntityRenderer (intermediary class_922): a model, its feature layers and a texture.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_922<T extends class_1309, S extends class_10042, M extends class_583<? super S>>
        extends class_897<T, S> implements class_3883<S, M> {
    /** model */
    protected M field_4737;
    /** features */
    protected final List<class_3887<S, M>> field_4738 = new ArrayList<>();

    public class_922(class_5617.class_5618 ctx, M model, float shadowRadius) {
        super(ctx);
        this.field_4737 = model;
        this.field_4673 = shadowRadius;
    }

    @Override
    public M method_4038() {
        return field_4737;
    }

    /** addFeature(feature) */
    protected final boolean method_4046(class_3887<S, M> feature) {
        return field_4738.add(feature);
    }

    /** getTexture(state) */
    public abstract class_2960 method_3885(S state);

    @Override
    public void method_62366(T entity, S state, float tickDelta) {
        super.method_62366(entity, state, tickDelta);
        // Unlike the game, head yaw relative to the body is always 0, and limb swing comes from
        // horizontal speed and age rather than the limb animator, with no tickDelta lerp.
        state.bodyYaw = entity.method_36454();
        state.relativeHeadYaw = 0;
        state.pitch = entity.method_36455();
        class_243 v = entity.method_18798();
        float speed = (float) Math.sqrt(v.field_1352 * v.field_1352 + v.field_1350 * v.field_1350);
        state.field_53451 = Math.min(1.0F, speed * 4.0F);
        state.limbFrequency = state.age * state.field_53451;
    }

    @Override
    public class_2960 standinTexture(S state) {
        return method_3885(state);
    }

    @Override
    public String standinPose(S state) {
        field_4737.method_17087(state);
        StringBuilder out = new StringBuilder();
        field_4737.method_63512().describeRotations(out);
        return out.toString();
    }
}
