// Stand-in for Minecraft's FoodComponent (intermediary class_4174); not the real game.
package net.minecraft;

public record class_4174(int nutrition) {
}
