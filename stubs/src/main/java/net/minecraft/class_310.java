// Stand-in for Minecraft's MinecraftClient (intermediary class_310); not the real game.
package net.minecraft;

import net.fabricmc.loader.impl.StandInLoader;

public class class_310 {
    private static class_310 instance;
    public class_746 field_1724;

    private class_310() {
        StandInLoader.start(true);
    }

    public static synchronized class_310 method_1551() {
        if (instance == null) {
            instance = new class_310();
        }
        return instance;
    }
}
