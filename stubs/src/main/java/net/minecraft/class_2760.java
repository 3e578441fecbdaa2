// Stand-in for Minecraft's BlockHalf (intermediary class_2760): a stair's upper or lower half.
package net.minecraft;

public enum class_2760 {
    field_12619("top"), field_12617("bottom");

    private final String name;

    class_2760(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
