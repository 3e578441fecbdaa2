// Stand-in for Minecraft's CommandRegistryAccess (intermediary class_7157); the mod's commands need nothing from it.
package net.minecraft;

public interface class_7157 {
}
