// Stand-in for Minecraft's AdvancementEntry (intermediary class_8779): an advancement by id, with what the
// stand-in needs of it: its title, whether it is announced, and its requirements.
package net.minecraft;

import java.util.List;
import java.util.Set;

public class class_8779 {
    public final class_2960 id;
    /** The display title, or null for an advancement without display. */
    public final class_2561 title;
    public final boolean announceToChat;
    /** Every criterion named in the advancement. */
    public final Set<String> criteria;
    /** Done when each inner list has at least one criterion met. */
    public final List<List<String>> requirements;

    public class_8779(class_2960 id, class_2561 title, boolean announceToChat, Set<String> criteria,
            List<List<String>> requirements) {
        this.id = id;
        this.title = title;
        this.announceToChat = announceToChat;
        this.criteria = criteria;
        this.requirements = requirements;
    }

    public boolean isDone(Set<String> met) {
        for (List<String> group : requirements) {
            if (group.stream().noneMatch(met::contains)) return false;
        }
        return true;
    }
}
