package com.ralnorex.pantheon.client.render;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_10034;

/**
 * State passed from {@link GodEntityRenderer} to the god models: the animation clock,
 * whether the boss is below half health, and which attack pose is playing and for how long.
 */
@Environment(EnvType.CLIENT)
public class GodRenderState extends class_10034 {
    /**
     * Ticks plus the partial-tick fraction.
     */
    public float animTime;
    public boolean phaseTwo;
    public boolean drawingBow;
    /**
     * Selects the attack pose: 0 means none, and models act only on ids they know.
     */
    public byte attackAnim;
    /**
     * Ticks since the attack began, including the partial tick.
     */
    public float attackTime;
}
