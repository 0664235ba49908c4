// Stand-in for Minecraft's CommandManager (intermediary class_2170); not the real game.
package net.minecraft;

public class class_2170 {
    public enum class_5364 {
        DEDICATED
    }
}
