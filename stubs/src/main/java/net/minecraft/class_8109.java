// Stand-in for Minecraft's DamageSources (intermediary class_8109); not the real game.
package net.minecraft;

public class class_8109 {
    public class_1282 method_48836() {
        return new class_1282("freeze");
    }
}
