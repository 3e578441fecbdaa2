// Stand-in for Minecraft's BossBarS2CPacket (intermediary class_2629): one change to one boss bar.
package net.minecraft;

import java.util.UUID;

public class class_2629 implements class_2596<class_2602> {
    public enum Type { ADD, REMOVE, UPDATE_PROGRESS, UPDATE_PROPERTIES }

    public final Type type;
    public final UUID uuid;
    /** The bar's state when the packet was made; null in a REMOVE packet. */
    public final class_2561 name;
    public final float percent;
    public final class_1259.class_1260 color;
    public final boolean darkenSky;

    private class_2629(Type type, UUID uuid, class_1259 bar) {
        this.type = type;
        this.uuid = uuid;
        // Every packet but REMOVE copies the name, progress, colour and darken flag alike;
        // Minecraft's packet carries only what its action changes.
        this.name = bar == null ? null : bar.method_5414();
        this.percent = bar == null ? 0f : bar.method_5412();
        this.color = bar == null ? null : bar.method_5410();
        this.darkenSky = bar != null && bar.method_5417();
    }

    public static class_2629 method_34089(class_1259 bar) {
        return new class_2629(Type.ADD, bar.method_5407(), bar);
    }

    public static class_2629 method_34090(UUID uuid) {
        return new class_2629(Type.REMOVE, uuid, null);
    }

    public static class_2629 method_34091(class_1259 bar) {
        return new class_2629(Type.UPDATE_PROGRESS, bar.method_5407(), bar);
    }

    public static class_2629 method_34093(class_1259 bar) {
        return new class_2629(Type.UPDATE_PROPERTIES, bar.method_5407(), bar);
    }
}
