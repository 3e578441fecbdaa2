// Stand-in for Minecraft's EntityRenderState (intermediary class_10017): what a renderer reads of an entity for one frame.
package net.minecraft;

public class class_10017 {
    public double x, y, z;
    /** Entity age in ticks plus the partial tick. */
    public float age;
}
