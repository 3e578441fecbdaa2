// Stand-in for Minecraft's ScoreAccess (intermediary class_9014): read and write access to one score.
package net.minecraft;

public interface class_9014 {
    void method_55410(int score);
}
