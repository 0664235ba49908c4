// Stand-in for Minecraft's Registries (intermediary class_7923); not the real game.
package net.minecraft;

public final class class_7923 {
    public static final class_2378<class_1291> field_41174 = new class_2370<>();
    public static final class_7922<class_2248> field_41175 = new class_2370<>();
    public static final class_7922<class_1792> field_41178 = new class_2370<>();

    static {
        class_2246.init();
        class_1802.init();
    }

    private class_7923() {
    }
}
