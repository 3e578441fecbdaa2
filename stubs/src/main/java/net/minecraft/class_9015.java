// Stand-in for Minecraft's ScoreHolder (intermediary class_9015): whatever a score is kept for, by name.
package net.minecraft;

public interface class_9015 {
    String method_5820();

    static class_9015 method_55422(String name) {
        return () -> name;
    }
}
