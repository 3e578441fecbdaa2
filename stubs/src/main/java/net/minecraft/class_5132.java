// Stand-in for Minecraft's DefaultAttributeContainer (intermediary class_5132): the base attribute values of an entity type.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public class class_5132 {
    private final Map<class_6880<class_1320>, Double> bases;

    private class_5132(Map<class_6880<class_1320>, Double> bases) {
        this.bases = new LinkedHashMap<>(bases);
    }

    public static class_5133 method_26861() { return new class_5133(); }

    /** Fresh attribute instances for one entity. */
    Map<class_6880<class_1320>, class_1324> createInstances() {
        Map<class_6880<class_1320>, class_1324> out = new LinkedHashMap<>();
        bases.forEach((attribute, base) -> out.put(attribute, new class_1324(attribute, base)));
        return out;
    }

    /** DefaultAttributeContainer.Builder. */
    public static class class_5133 {
        private final Map<class_6880<class_1320>, Double> bases = new LinkedHashMap<>();

        public class_5133 method_26867(class_6880<class_1320> attribute) {
            bases.put(attribute, attribute.comp_349().method_26829());
            return this;
        }

        public class_5133 method_26868(class_6880<class_1320> attribute, double base) {
            bases.put(attribute, base);
            return this;
        }

        /**
         * The builder stays usable after building here; the game's builder throws on later adds.
         */
        public class_5132 method_26866() { return new class_5132(bases); }
    }
}
