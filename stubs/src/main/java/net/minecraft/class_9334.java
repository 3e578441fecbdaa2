// Stand-in for Minecraft's DataComponentTypes (intermediary class_9334).
package net.minecraft;

public final class class_9334 {
    private class_9334() {}

    /**
     * Only three of the game's many component types exist here.
     */
    public static final class_9331<class_2561> field_49631 = new class_9331<>("minecraft:custom_name");
    public static final class_9331<Boolean> field_49641 = new class_9331<>("minecraft:enchantment_glint_override");
    public static final class_9331<class_9302> field_49606 = new class_9331<>("minecraft:written_book_content");
}
