package com.ralnorex.pantheon.block;

import com.ralnorex.pantheon.god.Pantheon;

import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2390;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2758;
import net.minecraft.class_2769;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_4970;
import net.minecraft.class_5819;

/**
 * Le portail des dieux — un voile de particules à la couleur du dieu.
 *
 * <p>Le bloc retient le dieu vers lequel il mène ; le voyage lui-même est
 * géré par {@link PortalTravel}.
 */
public class PortalBlock extends class_2248 {
    /** Indice du dieu auquel mène ce portail (0..12). */
    public static final class_2758 GOD = class_2758.method_11867("god", 0, 12);

    public PortalBlock(class_4970.class_2251 properties) {
        super(properties);
        // A new portal state defaults to god index 0; GodGate has to set GOD to lead anywhere
        // else.
        method_9590(this.field_10647.method_11664().method_11657(GOD, 0));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(GOD);
    }

    @Override
    public void method_9496(class_2680 state, class_1937 level,
                            class_2338 pos, class_5819 random) {
        // Particules de voile à la couleur du dieu.
        Pantheon god = Pantheon.atFloor(state.method_11654(GOD));
        // The GOD property holds 0 to 12, so atFloor must map every value in that range to a god.
        class_2390 veil = new class_2390(god.veilColor(), 1.1f);
        // Two particles per display tick, each at a random point inside the block, drifting at
        // most 0.01 per tick sideways and up to 0.02 upward.
        for (int i = 0; i < 2; ++i) {
            double px = pos.method_10263() + random.method_43058();
            double py = pos.method_10264() + random.method_43058();
            double pz = pos.method_10260() + random.method_43058();
            level.method_8406(veil, px, py, pz,
                    (random.method_43058() - 0.5) * 0.02,
                    random.method_43058() * 0.02,
                    (random.method_43058() - 0.5) * 0.02);
        }
        // On average one tick in 80 plays the ambient sound, with pitch between 0.6 and 1.0.
        if (random.method_43048(80) == 0) {
            level.method_8486(pos.method_10263() + 0.5, pos.method_10264() + 0.5,
                    pos.method_10260() + 0.5, class_3417.field_14802,
                    class_3419.field_15245, 0.4f, 0.6f + random.method_43057() * 0.4f, false);
        }
    }
}
