// Stand-in for Minecraft's Hand (intermediary class_1268); not the real game.
package net.minecraft;

public enum class_1268 {
    field_5808
}
