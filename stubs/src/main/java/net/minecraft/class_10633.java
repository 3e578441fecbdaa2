// Stand-in for Minecraft's BeamEmitter (intermediary class_10633), with its BeamSegment (class_2581).
package net.minecraft;

import java.util.List;

public interface class_10633 {
    List<class_2581> method_10937();

    class class_2581 {
        private final int color;
        private int height;

        public class_2581(int color) {
            this.color = color;
            this.height = 1;
        }

        public void method_10942() {
            height++;
        }

        public int method_10943() {
            return color;
        }

        public int method_10944() {
            return height;
        }
    }
}
