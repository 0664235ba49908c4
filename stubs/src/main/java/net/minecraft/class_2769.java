// Stand-in for Minecraft's block state Property (intermediary class_2769); not the real game.
package net.minecraft;

public class class_2769<T extends Comparable<T>> {
    final String name;

    public class_2769(String name) {
        this.name = name;
    }
}
