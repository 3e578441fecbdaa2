// Stand-in for Minecraft's ProjectileEntityRenderState (intermediary class_9999).
package net.minecraft;

public class class_9999 extends class_10017 {
    public float pitch, yaw;
}
