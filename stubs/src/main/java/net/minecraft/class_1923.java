// Stand-in for Minecraft's ChunkPos (intermediary class_1923); not the real game.
package net.minecraft;

public class class_1923 {
    public final int x;
    public final int z;

    public class_1923(int x, int z) {
        this.x = x;
        this.z = z;
    }

    public static long method_8331(int x, int z) {
        return (long) x & 0xFFFFFFFFL | ((long) z & 0xFFFFFFFFL) << 32;
    }

    public static long method_37232(class_2338 pos) {
        return method_8331(pos.method_10263() >> 4, pos.method_10260() >> 4);
    }

    public long method_8324() {
        return method_8331(x, z);
    }
}
