// Stand-in for Minecraft's Random (intermediary class_5819): an interface, here over java.util.Random.
package net.minecraft;

public interface class_5819 {
    int method_43048(int bound);

    float method_43057();

    double method_43058();

    double method_43059();

    static class_5819 method_43047() {
        // Wraps java.util.Random, not the game's own generator, so sequences differ from the
        // game's.
        return new Wrapped(new java.util.Random());
    }

    final class Wrapped implements class_5819 {
        private final java.util.Random random;

        Wrapped(java.util.Random random) {
            this.random = random;
        }

        public int method_43048(int bound) {
            return random.nextInt(bound);
        }

        public float method_43057() {
            return random.nextFloat();
        }

        public double method_43058() {
            return random.nextDouble();
        }

        public double method_43059() {
            return random.nextGaussian();
        }
    }
}
