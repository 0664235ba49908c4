// Stand-in for Minecraft's Random (intermediary class_5819); not the real game.
package net.minecraft;

@FunctionalInterface
public interface class_5819 {
    float method_43057();
}
