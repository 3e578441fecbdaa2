// Stand-in for Minecraft's ReadableScoreboardScore (intermediary class_9013): a score that can be read.
package net.minecraft;

public interface class_9013 {
    int method_55397();
}
