// Stand-in for Minecraft's StatusEffectCategory (intermediary class_4081); not the real game.
package net.minecraft;

public enum class_4081 {
    field_18272
}
