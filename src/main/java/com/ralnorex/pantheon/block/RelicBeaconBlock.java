/*
 * Makes a god's relic block that holds that god's weapon. Clicking a dormant relic with the weapon
 * stores one copy in the block entity and sets ACTIVE. Clicking an active relic, with or without
 * an item, runs sleep, which returns the weapon and clears ACTIVE. The block entity's beam and
 * server ticker both read ACTIVE, so every store or take is paired with the matching state change.
 * World changes happen only when level.method_8608() is false; the other side just returns a
 * result. Breaking the block drops any stored weapon.
 */
package com.ralnorex.pantheon.block;

import com.ralnorex.pantheon.god.Pantheon;
import com.ralnorex.pantheon.item.DivineDominion;
import com.ralnorex.pantheon.item.PantheonItems;

import net.minecraft.class_124;
import net.minecraft.class_1264;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2343;
import net.minecraft.class_2561;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2746;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3965;
import net.minecraft.class_4970;
import net.minecraft.class_5558;

public class RelicBeaconBlock extends class_2248 implements class_2343 {
    /**
     * Boolean block-state property; true means a weapon is stored and the beam and boon zone are
     * on.
     */
    public static final class_2746 ACTIVE = class_2746.method_11825("active");
    private final Pantheon god;
    private final DivineDominion dominion;

    public RelicBeaconBlock(Pantheon god, class_4970.class_2251 properties) {
        super(properties);
        this.god = god;
        // The dominion is resolved once per block from its god and handed to each block entity
        // created for it.
        this.dominion = DivineDominion.of(god);
        // The default state is dormant, so a newly placed relic shows no beam until a weapon is
        // inserted.
        method_9590(field_10647.method_11664().method_11657(ACTIVE, false));
    }

    public DivineDominion dominion() {
        return dominion;
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        // ACTIVE must be registered here, or the constructor's default state and every later
        // method_11657/method_11654 call could not use it.
        builder.method_11667(ACTIVE);
    }

    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        return new RelicBeaconBlockEntity(pos, state);
    }

    @Override
    public <T extends class_2586> class_5558<T> method_31645(class_1937 level, class_2680 state, class_2591<T> type) {
        // Only the non-client side ticks, and only for the relic's own block entity type; any
        // other type gets no ticker.
        if (level.method_8608() || type != PantheonBlocks.RELIC_BEACON) return null;
        return (tickLevel, pos, st, be) -> RelicBeaconBlockEntity.serverTick(tickLevel, pos, st, (RelicBeaconBlockEntity) be);
    }

    @Override
    protected class_1269 method_55765(class_1799 stack, class_2680 state, class_1937 level, class_2338 pos,
                                      class_1657 player, class_1268 hand, class_3965 hit) {
        if (state.method_11654(ACTIVE)) {
            // an active relic always goes dormant on right-click, returning its weapon
            if (!level.method_8608()) sleep(level, pos, state, player);
            return class_1269.field_5812;
        }
        // A dormant relic accepts only its own god's weapon; any other stack returns a different
        // result instead of consuming the click.
        if (!stack.method_31574(PantheonItems.weapon(god))) return class_1269.field_52423;
        if (!level.method_8608() && level.method_8321(pos) instanceof RelicBeaconBlockEntity be) {
            // method_7971(1) splits off one item, so holding a stack of 3 weapons stores 1 and
            // leaves 2 in the hand.
            be.setStored(stack.method_7971(1));
            // Flag 3 both notifies neighbours and sends the new state to clients, so the beam
            // appears.
            level.method_8652(pos, state.method_11657(ACTIVE, true), 3);
            level.method_8396(null, pos, class_3417.field_14703, class_3419.field_15245, 1F, 1F);
            player.method_7353(class_2561.method_43469("item.pantheon.relic.on",
                    god.godName().method_27692(god.color())).method_27692(class_124.field_1075), true);
        }
        return class_1269.field_5812;
    }

    @Override
    protected class_1269 method_55766(class_2680 state, class_1937 level, class_2338 pos, class_1657 player, class_3965 hit) {
        // Without an item, an active relic goes dormant, and a dormant one tells the player which
        // weapon it needs.
        if (!level.method_8608()) {
            if (state.method_11654(ACTIVE)) {
                sleep(level, pos, state, player);
            } else {
                player.method_7353(class_2561.method_43469("item.pantheon.relic.needs_weapon",
                        new class_1799(PantheonItems.weapon(god)).method_7964()).method_27692(class_124.field_1080), true);
            }
        }
        return class_1269.field_5812;
    }

    /**
     * The weapon is taken out before ACTIVE is cleared; if the block entity is missing, the state
     * still resets but nothing is returned.
     */
    private void sleep(class_1937 level, class_2338 pos, class_2680 state, class_1657 player) {
        if (level.method_8321(pos) instanceof RelicBeaconBlockEntity be) {
            // takeStored empties the entity, so a repeated sleep gets an empty stack, which
            // giveBack ignores.
            giveBack(player, be.takeStored());
        }
        level.method_8652(pos, state.method_11657(ACTIVE, false), 3);
        level.method_8396(null, pos, class_3417.field_19344, class_3419.field_15245, 1F, 0.7F);
        player.method_7353(class_2561.method_43469("item.pantheon.relic.off",
                god.godName().method_27692(god.color())).method_27692(class_124.field_1080), true);
    }

    private static void giveBack(class_1657 player, class_1799 weapon) {
        if (weapon.method_7960()) return;
        // If the inventory cannot take the weapon, it is dropped at the player instead.
        if (!player.method_31548().method_7394(weapon)) player.method_7328(weapon, false);
    }

    @Override
    public class_2680 method_9576(class_1937 level, class_2338 pos, class_2680 state, class_1657 player) {
        // Only a stored weapon is dropped, at the block centre (each coordinate plus 0.5);
        // takeStored clears it so it cannot drop twice.
        if (!level.method_8608() && level.method_8321(pos) instanceof RelicBeaconBlockEntity be && be.hasStored()) {
            class_1264.method_5449(level, pos.method_10263() + 0.5D, pos.method_10264() + 0.5D, pos.method_10260() + 0.5D, be.takeStored());
        }
        return super.method_9576(level, pos, state, player);
    }
}
