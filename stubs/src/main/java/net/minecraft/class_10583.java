// Stand-in for Minecraft's LazyEntityReference (intermediary class_10583): an entity known by uuid, resolved in a world.
package net.minecraft;

import java.util.UUID;

public final class class_10583<T extends class_1297> {
    private final UUID uuid;
    private T entity;

    private class_10583(UUID uuid, T entity) {
        this.uuid = uuid;
        this.entity = entity;
    }

    public static <T extends class_1297> class_10583<T> method_73299(T entity) {
        return entity == null ? null : new class_10583<>(entity.method_5667(), entity);
    }

    public UUID uuid() { return uuid; }

    /** The entity in the given world, or null if it is gone or elsewhere. */
    public T resolve(class_1937 world) {
        // Held object only; the game looks the uuid up.
        if (entity != null && !entity.method_31481() && entity.method_73183() == world) return entity;
        return null;
    }
}
