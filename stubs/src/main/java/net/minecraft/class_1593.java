// Stand-in for Minecraft's PhantomEntity (intermediary class_1593): a monster that swoops at players (here: walks at them).
package net.minecraft;

public class class_1593 extends class_1588 {
    public class_1593(class_1299<? extends class_1593> type, class_1937 world) {
        super(type, world);
    }

    @Override
    protected void method_5959() { class_1642.meleeGoals(this, 1.0); }
}
