// Stand-in for Minecraft's PlayerManager (intermediary class_3324): the online players and the operators.
package net.minecraft;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

public class class_3324 {
    private final List<class_3222> players = new ArrayList<>();
    private final Set<UUID> operators = new HashSet<>();

    public List<class_3222> method_14571() {
        return Collections.unmodifiableList(players);
    }

    public class_3222 method_14602(UUID uuid) {
        for (class_3222 p : players) if (p.method_5667().equals(uuid)) return p;
        return null;
    }

    public void add(class_3222 player) {
        players.add(player);
    }

    public void method_14611(class_3222 player) {
        players.remove(player);
    }

    public void addOperator(UUID uuid) {
        operators.add(uuid);
    }

    public boolean isOperator(UUID uuid) {
        return operators.contains(uuid);
    }

    /** Sends a chat (or action bar) message to every online player. */
    public void method_43514(class_2561 message, boolean overlay) {
        for (class_3222 p : players) if (p.field_13987 != null) p.field_13987.method_14364(new class_7439(message, overlay));
    }
}
