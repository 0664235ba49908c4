// Stand-in for Minecraft's ComponentType (intermediary class_9331); not the real game.
package net.minecraft;

public interface class_9331<T> {
}
