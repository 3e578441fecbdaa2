// Stand-in for Minecraft's ItemStack (intermediary class_1799): an item, a count and a map of data components.
package net.minecraft;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mojang.serialization.Codec;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public final class class_1799 {
    public static final class_1799 field_8037 = new class_1799();
    /** Codec for stacks: id and count (components are the item's defaults again when read). */
    public static final Codec<class_1799> field_24671 = Codec.of(class_1799::encode, class_1799::decode);

    private final class_1792 item;
    private int count;
    private final Map<class_9331<?>, Object> components;

    private class_1799() {
        this.item = null;
        this.count = 0;
        this.components = new LinkedHashMap<>();
    }

    public class_1799(class_1792 item) {
        this(item, 1);
    }

    public class_1799(class_1792 item, int count) {
        this.item = Objects.requireNonNull(item, "item");
        this.count = count;
        this.components = new LinkedHashMap<>(item.components);
    }

    private class_1799(class_1792 item, int count, Map<class_9331<?>, Object> components) {
        this.item = item;
        this.count = count;
        this.components = new LinkedHashMap<>(components);
    }

    public boolean method_7960() {
        return item == null || item == class_1802.field_8162 || count <= 0;
    }

    public class_1792 method_7909() {
        return method_7960() ? class_1802.field_8162 : item;
    }

    public boolean method_31574(class_1792 item) {
        return method_7909() == item;
    }

    public int method_7947() {
        return method_7960() ? 0 : count;
    }

    public void method_7939(int count) {
        this.count = count;
    }

    public void method_7933(int amount) {
        this.count += amount;
    }

    public void method_7934(int amount) {
        this.count -= amount;
    }

    /**
     * The item's settings value is read, so a max stack size component put on this stack is
     * ignored; Minecraft reads that component from the stack itself.
     */
    public int method_7914() {
        return method_7960() ? 1 : item.method_7882();
    }

    public class_1799 method_7971(int amount) {
        int taken = Math.min(amount, method_7947());
        class_1799 part = method_7960() ? field_8037 : new class_1799(item, taken, components);
        method_7934(taken);
        return part;
    }

    public class_1799 method_7972() {
        return method_7960() ? field_8037 : new class_1799(item, count, components);
    }

    @SuppressWarnings("unchecked")
    public <T> T method_57824(class_9331<? extends T> type) {
        return (T) components.get(type);
    }

    @SuppressWarnings("unchecked")
    public <T> T method_57379(class_9331<? super T> type, T value) {
        if (this == field_8037) throw new UnsupportedOperationException("the empty stack holds no components");
        return (T) (value == null ? components.remove(type) : components.put(type, value));
    }

    public static boolean method_31577(class_1799 a, class_1799 b) {
        return a.method_7909() == b.method_7909() && (a.method_7960() && b.method_7960() || a.components.equals(b.components));
    }

    /**
     * Only the glint override component is read; Minecraft falls back to the item's own glint,
     * which enchanted stacks show, when the override is absent.
     */
    public boolean method_7958() {
        Boolean glint = method_57824(class_9334.field_49641);
        return glint != null && glint;
    }

    public class_2561 method_7964() {
        class_2561 custom = method_57824(class_9334.field_49631);
        if (custom != null) return custom;
        class_9302 book = method_57824(class_9334.field_49606);
        if (book != null && !book.title().raw().isBlank()) return class_2561.method_43470(book.title().raw());
        return method_7909().method_63680();
    }

    public List<class_2561> method_7950(class_1792.class_9635 context, class_1657 player, class_1836 type) {
        List<class_2561> lines = new ArrayList<>();
        if (method_7960()) return lines;
        lines.add(class_2561.method_43473().method_10852(method_7964()).method_27692(item.rarity.formatting));
        // The display settings are always the defaults rather than the stack's own tooltip display
        // component, and no lore, enchantment or attribute lines are added, unlike Minecraft.
        class_10712 display = class_10712.field_56318;
        class_9302 book = method_57824(class_9334.field_49606);
        // As the written book content's own tooltip: its author, then its generation.
        if (book != null && !display.hideTooltip()) {
            if (!book.author().isBlank()) lines.add(class_2561.method_43469("book.byAuthor", book.author()).method_27692(class_124.field_1080));
            lines.add(class_2561.method_43471("book.generation." + book.generation()).method_27692(class_124.field_1080));
        }
        if (!display.hideTooltip()) item.method_67187(this, context, display, lines::add, type);
        return lines;
    }

    private static JsonElement encode(class_1799 stack) {
        JsonObject json = new JsonObject();
        json.addProperty("id", stack.method_7909().toString());
        json.addProperty("count", stack.method_7947());
        return json;
    }

    private static class_1799 decode(JsonElement json) {
        JsonObject o = json.getAsJsonObject();
        class_1792 item = class_7923.field_41178.method_63535(class_2960.method_60654(o.get("id").getAsString()));
        if (item == null) throw new IllegalArgumentException("Unknown item " + o.get("id").getAsString());
        return new class_1799(item, o.has("count") ? o.get("count").getAsInt() : 1);
    }

    @Override
    public String toString() {
        return method_7947() + " " + method_7909();
    }
}
