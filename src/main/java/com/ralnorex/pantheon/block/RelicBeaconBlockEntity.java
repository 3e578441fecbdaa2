/*
 * Keeps a single weapon stack, saving it under the "Weapon" key and loading it back as empty when
 * that key is missing. The owning block calls setStored and takeStored, and each marks the entity
 * changed. method_10937 checks the block's ACTIVE property on every call, so the beam follows the
 * block state and not the stored stack.
 */
package com.ralnorex.pantheon.block;

import com.ralnorex.pantheon.item.DivineBoon;
import com.ralnorex.pantheon.item.DivineDominion;

import java.util.List;

import net.minecraft.class_10633;
import net.minecraft.class_11368;
import net.minecraft.class_11372;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_3218;

/**
 * Holds the placed relic's weapon and renders the god-coloured beacon beam; the god's dominion
 * blessing is applied around it each second via {@link DivineBoon#applyZone}.
 */
public class RelicBeaconBlockEntity extends class_2586 implements class_10633 {

    /**
     * This stays null if the state given at construction is not a relic block; dominion() fills it
     * in later.
     */
    private DivineDominion dominion;
    private class_1799 stored = class_1799.field_8037;
    private List<class_10633.class_2581> beam;

    public RelicBeaconBlockEntity(class_2338 pos, class_2680 state) {
        super(PantheonBlocks.RELIC_BEACON, pos, state);
        if (state.method_26204() instanceof RelicBeaconBlock block) this.dominion = block.dominion();
    }

    private DivineDominion dominion() {
        if (dominion == null && method_11010().method_26204() instanceof RelicBeaconBlock block) dominion = block.dominion();
        // With no relic block to read from, it falls back to ZEUS, so callers never get null.
        return dominion != null ? dominion : DivineDominion.ZEUS;
    }

    public boolean hasStored() {
        return !stored.method_7960();
    }

    public void setStored(class_1799 weapon) {
        this.stored = weapon;
        method_5431();
    }

    public class_1799 takeStored() {
        class_1799 out = stored;
        this.stored = class_1799.field_8037;
        method_5431();
        return out;
    }

    @Override
    protected void method_11007(class_11372 output) {
        super.method_11007(output);
        // An empty stack writes nothing, and method_11014 reads a missing key as empty, so saving
        // and loading agree.
        if (!stored.method_7960()) output.method_71468("Weapon", class_1799.field_24671, stored);
    }

    @Override
    protected void method_11014(class_11368 input) {
        super.method_11014(input);
        stored = input.method_71426("Weapon", class_1799.field_24671).orElse(class_1799.field_8037);
    }

    @Override
    public List<class_10633.class_2581> method_10937() {
        // A dormant relic returns no sections, which hides the beam; the cached list is kept for
        // the next activation.
        if (!method_11010().method_11654(RelicBeaconBlock.ACTIVE)) return List.of();
        // The beam is built once, using the dominion's colour at first use, as one section grown
        // 384 times.
        if (beam == null) {
            class_10633.class_2581 section = new class_10633.class_2581(dominion().beamColor());
            for (int i = 0; i < 384; i++) section.method_10942(); // one long, unbroken column
            beam = List.of(section);
        }
        return beam;
    }

    /**
     * The tick counter is read twice, once for the 20-tick gate and once as the value passed to
     * applyZone.
     */
    public static void serverTick(class_1937 level, class_2338 pos, class_2680 state, RelicBeaconBlockEntity be) {
        if (!(level instanceof class_3218 server) || !state.method_11654(RelicBeaconBlock.ACTIVE)) return;
        if (server.method_75260() % 20L != 0L) return; // re-apply the boon-zone once a second
        DivineBoon.applyZone(server, pos, be.dominion(), server.method_75260());
    }
}
