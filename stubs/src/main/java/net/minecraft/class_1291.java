// Stand-in for Minecraft's StatusEffect (intermediary class_1291): an effect kind, known by its id.
package net.minecraft;

public class class_1291 {
    private final String id;

    public class_1291(String id) {
        this.id = id;
    }

    public String method_5567() { return "effect.minecraft." + id; }

    @Override
    public String toString() { return "minecraft:" + id; }
}
