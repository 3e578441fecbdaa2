// Stand-in for Minecraft's BeaconBlockEntityRenderer (intermediary class_822): draws a block entity's beam; nothing here.
package net.minecraft;

public class class_822<T extends class_2586> implements class_827<T> {
    public class_822() {
    }
}
