/*
 * Handles block use for the mod's altar and lets every other block pass. onUseBlock checks that
 * the clicked block is ALTAR, then picks a case from the held stack: a DivineKeyItem opens that
 * god's gate, and an empty main hand shows a hint. On the server, openGate builds the gate with
 * GodGate, marks empowered Hades veils for PortalTravel, plays effects and tells every online
 * player. The key is used up only after the gate has been built.
 */
package com.ralnorex.pantheon.block;

import com.ralnorex.pantheon.god.Pantheon;
import com.ralnorex.pantheon.item.DivineKeyItem;
import com.ralnorex.pantheon.item.PantheonItems;
import com.ralnorex.pantheon.world.temple.GodGate;

import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2398;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3965;

/**
 * Le rituel d'autel.
 *
 * <p>Utiliser une clé sur un autel ouvre la porte du dieu six blocs devant
 * le joueur — la clé se consomme (sauf en créatif). La clé d'Hadès
 * renforcée marque les voiles de cette porte. Les mains nues face à un
 * autel affichent un rappel. Tout le reste passe.
 */
public final class AltarRite {
    private AltarRite() {
    }

    public static class_1269 onUseBlock(class_1657 player, class_1937 world,
                                        class_1268 hand, class_3965 hit) {
        class_2338 altar = hit.method_17777();
        // Any block other than the altar returns the pass result, so the rest of the method only
        // ever deals with altars.
        if (!world.method_8320(altar).method_27852(PantheonBlocks.ALTAR)) {
            return class_1269.field_5811;
        }

        class_1799 held = player.method_5998(hand);
        // A key returns the success result on both sides, but only the server-side instance with a
        // server player builds the gate and uses up the key.
        if (held.method_7909() instanceof DivineKeyItem key) {
            if (world instanceof class_3218 level
                    && player instanceof class_3222 celebrant) {
                openGate(level, celebrant, altar, key.god(),
                        held.method_31574(PantheonItems.EMPOWERED_HADES_KEY));
                // Creative players keep their key; everyone else loses exactly one from the stack.
                if (!celebrant.method_31549().field_7477) {
                    held.method_7934(1);
                }
            }
            return class_1269.field_5812;
        }

        // Mains nues : un rappel dans la barre d'action.
        if (hand == class_1268.field_5808 && held.method_7960()) {
            // The hint is sent only from the server side, but both sides return success.
            if (!world.method_8608()) {
                player.method_7353(class_2561.method_43471("pantheon.altar.hint")
                        .method_27692(class_124.field_1080), true);
            }
            return class_1269.field_5812;
        }

        return class_1269.field_5811;
    }

    private static void openGate(class_3218 level, class_3222 celebrant,
                                 class_2338 altar, Pantheon god, boolean empoweredHades) {
        class_2350 facing = celebrant.method_5735();
        // The gate sits six blocks along the player's horizontal facing but keeps the altar's
        // height; for example, an altar at (10, 64, 20) and a player facing north (toward -Z) give
        // a base of (10, 64, 14).
        class_2338 floor = altar.method_10079(facing, 6);
        class_2338 base = new class_2338(floor.method_10263(),
                altar.method_10264(), floor.method_10260());
        // The gate is built facing the opposite way, back toward the altar.
        GodGate.build(level, god, base, facing.method_10153());
        if (empoweredHades && god == Pantheon.HADES) {
            PortalTravel.markEmpoweredHadesGate(level, base);
        }

        int y = altar.method_10264();
        level.method_8396(null, base, class_3417.field_14981,
                class_3419.field_15245, 0.8f, 1.2f);
        level.method_65096(class_2398.field_23190,
                base.method_10263() + 0.5, y + 1.5, base.method_10260() + 0.5,
                160, 1.6, 2.0, 1.6, 0.05);
        class_2561 godName = god.godName().method_27695(
                god.color(), class_124.field_1067);
        // The announcement goes to every player on the server, not only to those in this level.
        for (class_3222 around : level.method_8503().method_3760()
                .method_14571()) {
            around.method_64398(class_2561.method_43469(
                    "pantheon.altar.gate_open", godName).method_27692(class_124.field_1065));
        }
    }
}
