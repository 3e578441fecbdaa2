// Stand-in for Minecraft's WolfEntity (intermediary class_1493): an animal that, once angered at someone, hunts them for a while.
package net.minecraft;

public class class_1493 extends class_1314 {
    private class_10583<class_1309> angryAt;
    private int angerTime;

    public class_1493(class_1299<? extends class_1493> type, class_1937 world) {
        super(type, world);
    }

    @Override
    protected void method_5959() {
        // Only these five goals, unlike Minecraft's wolf, which also sits, follows its owner, begs
        // and more.
        field_6201.method_6277(1, new class_1347(this));
        field_6201.method_6277(4, new class_1366(this, 1.0, true));
        field_6201.method_6277(8, new class_1394(this, 1.0));
        field_6201.method_6277(10, new class_1376(this));
        field_6185.method_6277(3, new class_1399(this));
    }

    /** setAngryAt. */
    public void method_29513(class_10583<class_1309> target) { this.angryAt = target; }

    /** chooseRandomAngerTime: 20 to 39 seconds. */
    public void method_29509() { this.angerTime = 400 + field_5974.method_43048(380); }

    @Override
    void tickAi(class_3218 world) {
        if (angerTime > 0) {
            class_1309 foe = angryAt == null ? null : angryAt.resolve(world);
            if (foe != null && foe.method_5805() && method_5968() == null) method_5980(foe);
            if (--angerTime == 0) angryAt = null;
        }
        super.tickAi(world);
    }
}
