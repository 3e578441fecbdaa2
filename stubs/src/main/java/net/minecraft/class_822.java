// Stand-in for Minecraft's BeaconBlockEntityRenderer (intermediary class_822): draws a beam emitter's beam segments.
package net.minecraft;

import java.util.List;
import java.util.Locale;

public class class_822<T extends class_2586 & class_10633> implements class_827<T> {
    /** MAX_BEAM_HEIGHT: the last segment is drawn this high, as in the game. */
    private static final int MAX_BEAM_HEIGHT = 2048;

    public class_822() {
    }

    /** As the game's render: each segment from where the previous ended, the last one up to the sky, in its colour. */
    @Override
    public String standinRender(T entity, float tickDelta) {
        List<class_10633.class_2581> segments = entity.method_10937();
        if (segments.isEmpty()) return "no beam";
        StringBuilder out = new StringBuilder("beam");
        int y = 0;
        for (int i = 0; i < segments.size(); i++) {
            class_10633.class_2581 s = segments.get(i);
            int height = i == segments.size() - 1 ? MAX_BEAM_HEIGHT : s.method_10944();
            out.append(String.format(Locale.ROOT, " [y+%d..y+%d colour #%08X, segment height %d]",
                    y, y + height, s.method_10943(), s.method_10944()));
            y += s.method_10944();
        }
        return out.toString();
    }
}
