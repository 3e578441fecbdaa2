// Stand-in for Minecraft's ServerBossBar (intermediary class_3213): a boss bar shown to a set of players
// through boss-bar packets sent to their network handlers.
package net.minecraft;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.UUID;

public class class_3213 extends class_1259 {
    private final Set<class_3222> players = new LinkedHashSet<>();
    /**
     * Always true here, and only the percent and darken-sky setters are overridden, so other
     * changes to the bar send no packet, unlike Minecraft.
     */
    private boolean visible = true;

    public class_3213(class_2561 name, class_1259.class_1260 color, class_1259.class_1261 style) {
        super(UUID.randomUUID(), name, color, style);
    }

    @Override
    public void method_5408(float percent) {
        if (percent != this.percent) {
            super.method_5408(percent);
            send(class_2629.method_34091(this));
        }
    }

    @Override
    public void method_5406(boolean darkenSky) {
        if (darkenSky != this.darkenSky) {
            super.method_5406(darkenSky);
            send(class_2629.method_34093(this));
        }
    }

    public void method_14088(class_3222 player) {
        if (players.add(player) && visible) send(player, class_2629.method_34089(this));
    }

    public void method_14089(class_3222 player) {
        if (players.remove(player) && visible) send(player, class_2629.method_34090(method_5407()));
    }

    public void method_14094() {
        for (class_3222 player : new ArrayList<>(players)) method_14089(player);
    }

    public Collection<class_3222> method_14092() {
        return Collections.unmodifiableCollection(players);
    }

    private void send(class_2629 packet) {
        if (visible) for (class_3222 player : players) send(player, packet);
    }

    private static void send(class_3222 player, class_2629 packet) {
        if (player.field_13987 != null) player.field_13987.method_14364(packet);
    }
}
