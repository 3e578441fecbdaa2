// Stand-in for Minecraft's PlayerManager (intermediary class_3324): the online players, the operators and their advancement progress.
package net.minecraft;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class class_3324 {
    private final List<class_3222> players = new ArrayList<>();
    private final Set<UUID> operators = new HashSet<>();
    /** The advancement progress of each online player, read from advancementsDir when the player joins. */
    private final Map<UUID, class_2985> advancementTrackers = new HashMap<>();
    /** The world's advancements folder (<world>/advancements), or null: progress is then kept in memory only. */
    private Path advancementsDir;

    public void setAdvancementsDir(Path dir) {
        advancementsDir = dir;
    }

    /** getAdvancementTracker: the player's progress (read from its file on the first call since joining). */
    public class_2985 method_14578(class_3222 player) {
        UUID uuid = player.method_5667();
        class_2985 tracker = advancementTrackers.get(uuid);
        if (tracker == null) {
            tracker = new class_2985(advancementsDir == null ? null : advancementsDir.resolve(uuid + ".json"), player);
            advancementTrackers.put(uuid, tracker);
        }
        tracker.method_12875(player);
        return tracker;
    }

    /** saveAllPlayerData: every online player's advancement progress is written (on stop). */
    public void method_14617() {
        // Only advancements are written here, while the real method also saves each player's data
        // and stats.
        for (class_3222 p : players) p.method_14236().method_12890();
    }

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

    /** remove: the player leaves; its advancement progress is saved and forgotten until it joins again. */
    public void method_14611(class_3222 player) {
        player.method_14236().method_12890();
        advancementTrackers.remove(player.method_5667());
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
        // Nothing goes to the server log here, while the real broadcast also prints the message
        // there.
        for (class_3222 p : players) if (p.field_13987 != null) p.field_13987.method_14364(new class_7439(message, overlay));
    }
}
