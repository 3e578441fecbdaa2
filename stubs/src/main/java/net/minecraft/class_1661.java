// Stand-in for Minecraft's PlayerInventory (intermediary class_1661): 36 main slots (0-8 the hotbar), 4 armor, the offhand.
package net.minecraft;

import java.util.Arrays;

public class class_1661 {
    public static final int MAIN_SIZE = 36, OFF_HAND_SLOT = 40;
    /** Armor slots 36-39 hold feet, legs, chest, head. */
    private static final class_1304[] ARMOR = {class_1304.field_6166, class_1304.field_6172, class_1304.field_6174, class_1304.field_6169};

    private final class_1657 player;
    private final class_1799[] slots = new class_1799[41];
    private int selectedSlot;

    public class_1661(class_1657 player) {
        this.player = player;
        Arrays.fill(slots, class_1799.field_8037);
    }

    public int method_5439() { return slots.length; }

    public class_1799 method_5438(int slot) { return slot >= 0 && slot < slots.length ? slots[slot] : class_1799.field_8037; }

    public void method_5447(int slot, class_1799 stack) { slots[slot] = stack == null ? class_1799.field_8037 : stack; }

    /** getSelectedSlot: the hotbar slot in the main hand. */
    public int method_67532() { return selectedSlot; }

    /** setSelectedSlot (0-8). */
    public void method_61496(int slot) {
        if (slot < 0 || slot > 8) throw new IllegalArgumentException("Invalid selected slot " + slot);
        selectedSlot = slot;
    }

    /** count: how many of the item the inventory holds. */
    public int method_18861(class_1792 item) {
        int n = 0;
        for (class_1799 s : slots) if (!s.method_7960() && s.method_7909() == item) n += s.method_7947();
        return n;
    }

    class_1799 equipped(class_1304 slot) { return slots[slotOf(slot)]; }

    void equip(class_1304 slot, class_1799 stack) { slots[slotOf(slot)] = stack; }

    private int slotOf(class_1304 slot) {
        if (slot == class_1304.field_6173) return selectedSlot;
        if (slot == class_1304.field_6171) return OFF_HAND_SLOT;
        return MAIN_SIZE + Arrays.asList(ARMOR).indexOf(slot);
    }

    /**
     * insertStack: merges into stacks of the same item (the held one first), then fills empty main slots; the given stack is reduced by what went in. True if anything went in (a creative player
     * takes everything).
     */
    public boolean method_7394(class_1799 stack) {
        if (stack.method_7960()) return false;
        int before = stack.method_7947();
        merge(selectedSlot, stack);
        merge(OFF_HAND_SLOT, stack);
        for (int i = 0; i < MAIN_SIZE && !stack.method_7960(); i++) merge(i, stack);
        for (int i = 0; i < MAIN_SIZE && !stack.method_7960(); i++) {
            if (slots[i].method_7960()) slots[i] = stack.method_7971(Math.min(stack.method_7947(), stack.method_7914()));
        }
        if (player.method_68878() && !stack.method_7960()) stack.method_7939(0);
        return stack.method_7947() < before;
    }

    private void merge(int slot, class_1799 stack) {
        class_1799 in = slots[slot];
        if (stack.method_7960() || in.method_7960() || !class_1799.method_31577(in, stack)) return;
        int room = in.method_7914() - in.method_7947();
        int moved = Math.min(room, stack.method_7947());
        if (moved <= 0) return;
        in.method_7933(moved);
        stack.method_7934(moved);
    }
}
