// Stand-in for Minecraft's ItemUsageContext (intermediary class_1838); not the real game.
package net.minecraft;

public class class_1838 {
    private final class_1657 player;

    public class_1838(class_1657 player) {
        this.player = player;
    }

    public class_1657 method_8036() {
        return player;
    }
}
