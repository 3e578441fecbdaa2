// Stand-in for Minecraft's ActionResult (intermediary class_1269): the outcome of using an item or a block (SUCCESS, CONSUME, FAIL, PASS, PASS_TO_DEFAULT_BLOCK_ACTION).
package net.minecraft;

public interface class_1269 {
    class_1269 field_5812 = new Result("SUCCESS", true);
    class_1269 field_21466 = new Result("CONSUME", true);
    class_1269 field_5814 = new Result("FAIL", false);
    class_1269 field_5811 = new Result("PASS", false);
    class_1269 field_52423 = new Result("PASS_TO_DEFAULT_BLOCK_ACTION", false);

    /** isAccepted: the action happened (SUCCESS, CONSUME). */
    boolean method_23665();

    record Result(String name, boolean accepted) implements class_1269 {
        @Override
        public boolean method_23665() { return accepted; }

        @Override
        public String toString() { return name; }
    }
}
