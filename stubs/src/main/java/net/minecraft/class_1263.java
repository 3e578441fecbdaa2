// Stand-in for Minecraft's Inventory (intermediary class_1263): numbered item slots.
package net.minecraft;

public interface class_1263 {
    int method_5439();

    class_1799 method_5438(int slot);

    void method_5447(int slot, class_1799 stack);

    /** Takes up to amount items out of a slot. */
    class_1799 method_5434(int slot, int amount);

    /** Empties a slot and returns what was in it. */
    class_1799 method_5441(int slot);

    void method_5431();
}
