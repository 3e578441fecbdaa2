/*
 * Renders any god entity with one shared renderer: the constructor builds the model from the baked
 * layer through the supplied factory and adds a class_989 layer; method_62366 copies per-frame
 * entity values into a GodRenderState that the model then reads; and method_3885 returns the one
 * texture fixed at construction. Both the animation clock and the attack clock add partialTicks,
 * so poses move between ticks.
 */
package com.ralnorex.pantheon.client.render;

import com.ralnorex.pantheon.entity.DivineAnimated;

import java.util.function.Function;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1308;
import net.minecraft.class_2960;
import net.minecraft.class_5601;
import net.minecraft.class_5617;
import net.minecraft.class_572;
import net.minecraft.class_630;
import net.minecraft.class_909;
import net.minecraft.class_989;

/**
 * Shared renderer for the god entities; only the model factory and the skin differ
 * per god, the rest is carried in {@link GodRenderState}.
 */
@Environment(EnvType.CLIENT)
public class GodEntityRenderer<E extends class_1308>
        extends class_909<E, GodRenderState, class_572<GodRenderState>> {

    private final class_2960 texture;

    public GodEntityRenderer(class_5617.class_5618 ctx, class_5601 layer,
                             Function<class_630, class_572<GodRenderState>> modelFactory,
                             class_2960 texture, float shadowRadius) {
        super(ctx, modelFactory.apply(ctx.method_32167(layer)), shadowRadius);
        this.texture = texture;
        method_4046(new class_989(this));
    }

    @Override
    public GodRenderState method_55269() {
        return new GodRenderState();
    }

    @Override
    public void method_62366(E entity, GodRenderState state, float partialTicks) {
        super.method_62366(entity, state, partialTicks);
        state.animTime = entity.field_6012 + partialTicks;
        // The comparison is strict: with a method_6063 of 100, a method_6032 of 49 sets phaseTwo,
        // but 50 does not.
        state.phaseTwo = entity.method_6032() < entity.method_6063() * 0.5F;
        state.drawingBow = entity.method_6510();
        // Attack poses come from the entity's own animation id and its age.
        if (entity instanceof DivineAnimated god) {
            state.attackAnim = god.divineAnim();
            state.attackTime = god.divineAnimAge() + partialTicks;
        } else {
            // An entity without DivineAnimated gets anim 0 and time 0, which matches none of the
            // DemeterModel attack branches.
            state.attackAnim = 0;
            state.attackTime = 0.0F;
        }
    }

    @Override
    public class_2960 method_3885(GodRenderState state) {
        return texture;
    }
}
