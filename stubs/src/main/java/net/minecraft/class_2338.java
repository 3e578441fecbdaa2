// Stand-in for Minecraft's BlockPos (intermediary class_2338), with Mutable (class_2339).
package net.minecraft;

import java.util.Iterator;
import java.util.NoSuchElementException;

public class class_2338 extends class_2382 {
    public class_2338(int x, int y, int z) {
        super(x, y, z);
    }

    public static class_2338 method_49637(double x, double y, double z) {
        return new class_2338((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }

    public static class_2338 method_49638(class_243 pos) {
        return method_49637(pos.field_1352, pos.field_1351, pos.field_1350);
    }

    public class_2338 method_10069(int dx, int dy, int dz) {
        return dx == 0 && dy == 0 && dz == 0 ? this : new class_2338(x + dx, y + dy, z + dz);
    }

    public class_2338 method_10084() {
        return method_10079(class_2350.field_11036, 1);
    }

    public class_2338 method_10086(int n) {
        return method_10079(class_2350.field_11036, n);
    }

    public class_2338 method_10074() {
        return method_10079(class_2350.field_11033, 1);
    }

    public class_2338 method_10089(int n) {
        return method_10079(class_2350.field_11034, n);
    }

    public class_2338 method_10079(class_2350 dir, int n) {
        return method_10069(dir.method_10148() * n, dir.method_10164() * n, dir.method_10165() * n);
    }

    /** An immutable copy (a plain BlockPos is returned as is). */
    public class_2338 method_10062() {
        return this;
    }

    public long method_10063() {
        return method_10064(x, y, z);
    }

    public static long method_10064(int x, int y, int z) {
        return ((long) x & 0x3FFFFFFL) << 38 | ((long) z & 0x3FFFFFFL) << 12 | ((long) y & 0xFFFL);
    }

    /** Every position of the box between the two corners (inclusive), x fastest, then y, then z. */
    public static Iterable<class_2338> method_10097(class_2338 a, class_2338 b) {
        int x0 = Math.min(a.x, b.x), y0 = Math.min(a.y, b.y), z0 = Math.min(a.z, b.z);
        int x1 = Math.max(a.x, b.x), y1 = Math.max(a.y, b.y), z1 = Math.max(a.z, b.z);
        return () -> new Iterator<>() {
            int cx = x0, cy = y0, cz = z0;

            public boolean hasNext() {
                return cz <= z1;
            }

            public class_2338 next() {
                if (!hasNext()) throw new NoSuchElementException();
                // Each step here yields a new immutable position. Minecraft's iterate reuses one
                // mutable position, so a caller that keeps positions without calling method_10062
                // works here but not there.
                class_2338 p = new class_2338(cx, cy, cz);
                if (++cx > x1) {
                    cx = x0;
                    if (++cy > y1) {
                        cy = y0;
                        cz++;
                    }
                }
                return p;
            }
        };
    }

    @Override
    public String toString() {
        return "BlockPos{x=" + x + ", y=" + y + ", z=" + z + "}";
    }

    /** A BlockPos that can be moved in place. */
    public static class class_2339 extends class_2338 {
        public class_2339() {
            super(0, 0, 0);
        }

        public class_2339 method_10103(int x, int y, int z) {
            this.x = x;
            this.y = y;
            this.z = z;
            return this;
        }

        @Override
        public class_2338 method_10069(int dx, int dy, int dz) {
            return new class_2338(x + dx, y + dy, z + dz);
        }

        @Override
        public class_2338 method_10062() {
            return new class_2338(x, y, z);
        }
    }
}
