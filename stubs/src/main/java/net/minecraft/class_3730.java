// Stand-in for Minecraft's SpawnReason (intermediary class_3730): EVENT, MOB_SUMMONED, SPAWN_ITEM_USE, COMMAND.
package net.minecraft;

public enum class_3730 { field_16467, field_16471, field_16465, field_16462 }
