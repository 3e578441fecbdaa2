// Stand-in for Minecraft's PlayerAbilities (intermediary class_1656).
package net.minecraft;

public class class_1656 {
    /** invulnerable. */
    public boolean field_7480;
    /** flying. */
    public boolean field_7479;
    /** allowFlying. */
    public boolean field_7478;
    /** creativeMode. */
    public boolean field_7477;
}
