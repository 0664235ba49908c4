// Stand-in for Minecraft's Registry (intermediary class_2378); not the real game.
package net.minecraft;

import java.util.Optional;

public interface class_2378<T> {
    static <T> class_6880.class_6883<T> method_47985(class_2378<T> registry, class_2960 id, T value) {
        return ((class_2370<T>) registry).add(id, value);
    }

    class_2960 method_10221(T value);

    T method_63535(class_2960 id);

    Optional<class_6880.class_6883<T>> getEntry(class_2960 id);
}
