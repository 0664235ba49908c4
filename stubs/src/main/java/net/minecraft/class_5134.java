// Stand-in for Minecraft's EntityAttributes (intermediary class_5134); not the real game.
package net.minecraft;

public final class class_5134 {
    public static final class_6880<class_1320> field_23719 =
        new class_6880.class_6883<>(class_2960.method_60654("movement_speed"), new class_1320(0.1D));

    private class_5134() {
    }
}
