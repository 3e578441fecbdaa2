// Stand-in for Minecraft's ItemPlacementContext (intermediary class_1750): where a block item would place its block.
package net.minecraft;

public class class_1750 extends class_1838 {
    private final class_2338 placementPos;
    private final boolean replacesClicked;

    public class_1750(class_1838 context) {
        super(context.method_8045(), context.method_8036(), context.method_20287(), context.method_8041(), context.hit);
        class_2338 clicked = hit.method_17777();
        // Only air counts as replaceable here; Minecraft also lets blocks such as tall grass be
        // replaced.
        this.replacesClicked = method_8045().method_8320(clicked).method_26215();
        this.placementPos = replacesClicked ? clicked : clicked.method_10079(hit.method_17780(), 1);
    }

    @Override
    public class_2338 method_8037() {
        return placementPos;
    }

    public boolean method_7716() {
        return replacesClicked || method_8045().method_8320(placementPos).method_26215();
    }
}
