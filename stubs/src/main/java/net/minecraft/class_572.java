// Stand-in for Minecraft's BipedEntityModel (intermediary class_572): the humanoid model with head, body, arms and legs.
package net.minecraft;

public class class_572<T extends class_10034> extends class_583<T> {
    /** head, hat, body, rightArm, leftArm, rightLeg, leftLeg */
    public final class_630 field_3398, field_3394, field_3391, field_3401, field_27433, field_3392, field_3397;

    public class_572(class_630 root) {
        super(root);
        field_3398 = root.method_32086("head");
        field_3394 = field_3398.method_32086("hat");
        field_3391 = root.method_32086("body");
        field_3401 = root.method_32086("right_arm");
        field_27433 = root.method_32086("left_arm");
        field_3392 = root.method_32086("right_leg");
        field_3397 = root.method_32086("left_leg");
    }

    /** getModelData(dilation, pivotOffsetY): the standard humanoid parts. */
    public static class_5609 method_32011(class_5605 dilation, float py) {
        class_5609 data = new class_5609();
        class_5610 root = data.method_32111();
        class_5610 head = root.method_32117("head", class_5606.method_32108().method_32101(0, 0)
                .method_32098(-4, -8, -4, 8, 8, 8, dilation), class_5603.method_32090(0, py, 0));
        head.method_32117("hat", class_5606.method_32108().method_32101(32, 0)
                .method_32098(-4, -8, -4, 8, 8, 8, dilation.method_32094(0.5F)), class_5603.field_27701);
        root.method_32117("body", class_5606.method_32108().method_32101(16, 16)
                .method_32098(-4, 0, -2, 8, 12, 4, dilation), class_5603.method_32090(0, py, 0));
        root.method_32117("right_arm", class_5606.method_32108().method_32101(40, 16)
                .method_32098(-3, -2, -2, 4, 12, 4, dilation), class_5603.method_32090(-5, 2 + py, 0));
        root.method_32117("left_arm", class_5606.method_32108().method_32101(40, 16).method_32096()
                .method_32098(-1, -2, -2, 4, 12, 4, dilation), class_5603.method_32090(5, 2 + py, 0));
        root.method_32117("right_leg", class_5606.method_32108().method_32101(0, 16)
                .method_32098(-2, 0, -2, 4, 12, 4, dilation), class_5603.method_32090(-1.9F, 12 + py, 0));
        root.method_32117("left_leg", class_5606.method_32108().method_32101(0, 16).method_32096()
                .method_32098(-2, 0, -2, 4, 12, 4, dilation), class_5603.method_32090(1.9F, 12 + py, 0));
        return data;
    }

    /** setAngles(state): head follows the look, arms and legs swing with the walk, arms bob idly. */
    @Override
    public void method_17087(T s) {
        // Unlike the game's biped model, no sneaking, riding, swimming, held-item arm poses or
        // attack swing are applied; only head look, walk swing and the idle arm bob.
        super.method_17087(s);
        float deg = (float) Math.PI / 180F;
        field_3398.field_3675 = s.relativeHeadYaw * deg;
        field_3398.field_3654 = s.pitch * deg;
        float f = s.limbFrequency, g = s.field_53451;
        float pi = (float) Math.PI;
        field_3401.field_3654 = (float) Math.cos(f * 0.6662F + pi) * g;
        field_27433.field_3654 = (float) Math.cos(f * 0.6662F) * g;
        field_3392.field_3654 = (float) Math.cos(f * 0.6662F) * 1.4F * g * 0.5F;
        field_3397.field_3654 = (float) Math.cos(f * 0.6662F + pi) * 1.4F * g * 0.5F;
        float bob = (float) Math.cos(s.age * 0.09F) * 0.05F + 0.05F;
        float sway = (float) Math.sin(s.age * 0.067F) * 0.05F;
        field_3401.field_3674 += bob;
        field_27433.field_3674 -= bob;
        field_3401.field_3654 += sway;
        field_27433.field_3654 -= sway;
    }
}
