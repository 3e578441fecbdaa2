// Stand-in for Minecraft's Text (intermediary class_2561).
package net.minecraft;

import java.util.List;

public interface class_2561 {
    static class_5250 method_43470(String literal) {
        return new class_5250(literal, null, new Object[0]);
    }

    static class_5250 method_43471(String key) {
        return new class_5250(null, key, new Object[0]);
    }

    static class_5250 method_43469(String key, Object... args) {
        return new class_5250(null, key, args);
    }

    static class_5250 method_43473() {
        return new class_5250("", null, new Object[0]);
    }

    /** The plain text: literal text as is, translatable text looked up in en_us, then the siblings. */
    String getString();

    class_2583 method_10866();

    List<class_2561> method_10855();

    class_5250 method_27661();
}
