// Stand-in for Minecraft's Packet (intermediary class_2596); packets here are plain data objects.
package net.minecraft;

public interface class_2596<T> {
}
