// Stand-in for Minecraft's Style (intermediary class_2583): colour, modifiers and click event of a text.
package net.minecraft;

public final class class_2583 {
    public static final class_2583 field_24360 = new class_2583(null, null, null, null, null);
    private final class_124 color;
    private final Boolean bold;
    private final Boolean italic;
    private final Boolean strikethrough;
    private final class_2558 clickEvent;

    private class_2583(class_124 color, Boolean bold, Boolean italic, Boolean strikethrough, class_2558 clickEvent) {
        this.color = color;
        this.bold = bold;
        this.italic = italic;
        this.strikethrough = strikethrough;
        this.clickEvent = clickEvent;
    }

    public class_2583 method_10977(class_124 color) {
        return new class_2583(color != null && color.method_543() ? color : null, bold, italic, strikethrough, clickEvent);
    }

    public class_2583 method_10982(Boolean bold) {
        return new class_2583(color, bold, italic, strikethrough, clickEvent);
    }

    public class_2583 method_10978(Boolean italic) {
        return new class_2583(color, bold, italic, strikethrough, clickEvent);
    }

    public class_2583 method_36140(Boolean strikethrough) {
        return new class_2583(color, bold, italic, strikethrough, clickEvent);
    }

    public class_2583 method_10958(class_2558 clickEvent) {
        return new class_2583(color, bold, italic, strikethrough, clickEvent);
    }

    /** Applies a colour or a modifier. */
    public class_2583 method_27706(class_124 f) {
        return switch (f) {
            case field_1067 -> method_10982(true);
            case field_1056 -> method_10978(true);
            case field_1055 -> method_36140(true);
            default -> method_10977(f);
        };
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof class_2583 s && s.color == color && java.util.Objects.equals(s.bold, bold)
                && java.util.Objects.equals(s.italic, italic) && java.util.Objects.equals(s.strikethrough, strikethrough)
                && java.util.Objects.equals(s.clickEvent, clickEvent);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(color, bold, italic, strikethrough, clickEvent);
    }
}
