// Stand-in for Minecraft's ActionResult (intermediary class_1269); not the real game.
package net.minecraft;

public interface class_1269 {
    class_1269 field_5811 = new class_1269() { };
    class_1269 CONSUME = new class_1269() { };
}
