// Stand-in for Minecraft's LivingEntityRenderState (intermediary class_10042).
package net.minecraft;

public class class_10042 extends class_10017 {
    public float bodyYaw;
    /** Head yaw relative to the body, in degrees. */
    public float relativeHeadYaw;
    /** Head pitch, in degrees. */
    public float pitch;
    /** limbSwingAnimationProgress */
    public float limbFrequency;
    /** limbSwingAmplitude: 0 standing, up to 1 running. */
    public float field_53451;
}
