/*
 * Draws LunarArrow entities through the inherited arrow renderer, overriding only the texture
 * lookup and the creation of its class_9999 render state.
 */
package com.ralnorex.pantheon.client.render;

import com.ralnorex.pantheon.PantheonMod;
import com.ralnorex.pantheon.entity.LunarArrow;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2960;
import net.minecraft.class_5617;
import net.minecraft.class_876;
import net.minecraft.class_9999;

/** Renders the lunar arrow with the vanilla arrow model and its own texture. */
@Environment(EnvType.CLIENT)
public class LunarArrowRenderer extends class_876<LunarArrow, class_9999> {
    private static final class_2960 TEXTURE = PantheonMod.id("textures/entity/projectiles/lunar_arrow.png");

    public LunarArrowRenderer(class_5617.class_5618 context) {
        super(context);
    }

    @Override
    protected class_2960 method_4120(class_9999 arrowRenderState) {
        // The state argument is ignored, so every lunar arrow uses this one texture.
        return TEXTURE;
    }

    @Override
    public class_9999 method_55269() {
        // Returns a fresh state object on each call.
        return new class_9999();
    }
}
