// Stand-in for Minecraft's SimpleRegistry (intermediary class_2370); not the real game.
package net.minecraft;

import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Map;
import java.util.Optional;

public class class_2370<T> implements class_7922<T> {
    private final Map<class_2960, class_6880.class_6883<T>> entries = new HashMap<>();
    private final Map<T, class_2960> ids = new IdentityHashMap<>();

    class_6880.class_6883<T> add(class_2960 id, T value) {
        class_6880.class_6883<T> entry = new class_6880.class_6883<>(id, value);
        entries.put(id, entry);
        ids.put(value, id);
        return entry;
    }

    @Override
    public class_2960 method_10221(T value) {
        return ids.get(value);
    }

    @Override
    public T method_63535(class_2960 id) {
        // An unknown id gives null here, while the game's defaulted registries give their default
        // entry instead.
        return getEntry(id).map(class_6880.class_6883::comp_349).orElse(null);
    }

    @Override
    public Optional<class_6880.class_6883<T>> getEntry(class_2960 id) {
        return Optional.ofNullable(entries.get(id));
    }
}
