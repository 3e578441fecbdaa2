// Stand-in for Minecraft's NumberFormat (intermediary class_9022): how a score is shown; unused here.
package net.minecraft;

public interface class_9022 {
}
