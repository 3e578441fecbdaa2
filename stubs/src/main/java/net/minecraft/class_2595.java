// Stand-in for Minecraft's ChestBlockEntity (intermediary class_2595): a 27-slot container.
package net.minecraft;

import java.util.Arrays;

public class class_2595 extends class_2586 implements class_1263 {
    private final class_1799[] items = new class_1799[27];

    public class_2595(class_2338 pos, class_2680 state) {
        super(class_2591.field_11914, pos, state);
        Arrays.fill(items, class_1799.field_8037);
    }

    @Override
    public int method_5439() {
        return items.length;
    }

    @Override
    public class_1799 method_5438(int slot) {
        return items[slot];
    }

    @Override
    public void method_5447(int slot, class_1799 stack) {
        // No pending loot table is filled in first, unlike Minecraft's chest.
        items[slot] = stack;
        if (stack.method_7947() > stack.method_7914()) stack.method_7939(stack.method_7914());
        method_5431();
    }

    @Override
    public class_1799 method_5434(int slot, int amount) {
        class_1799 out = items[slot].method_7960() || amount <= 0 ? class_1799.field_8037 : items[slot].method_7971(amount);
        if (!out.method_7960()) method_5431();
        return out;
    }

    @Override
    public class_1799 method_5441(int slot) {
        class_1799 out = items[slot];
        items[slot] = class_1799.field_8037;
        return out;
    }

    @Override
    protected void method_11007(class_11372 view) {
        super.method_11007(view);
        // Saves each non-empty slot under its own SlotN key; Minecraft's chest writes one Items
        // list instead.
        for (int i = 0; i < items.length; i++)
            if (!items[i].method_7960()) view.method_71468("Slot" + i, class_1799.field_24671, items[i]);
    }

    @Override
    protected void method_11014(class_11368 view) {
        super.method_11014(view);
        for (int i = 0; i < items.length; i++)
            items[i] = view.method_71426("Slot" + i, class_1799.field_24671).orElse(class_1799.field_8037);
    }
}
