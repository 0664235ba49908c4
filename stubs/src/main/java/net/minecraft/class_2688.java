// Stand-in for Minecraft's State (intermediary class_2688); not the real game.
package net.minecraft;

import java.util.Comparator;
import java.util.Map;
import java.util.TreeMap;
import java.util.stream.Collectors;

public abstract class class_2688<O, S> {
    protected final O owner;
    private final TreeMap<class_2769<?>, Comparable<?>> values = new TreeMap<>(Comparator.comparing(property -> property.name));

    protected class_2688(O owner, Map<class_2769<?>, Comparable<?>> values) {
        this.owner = owner;
        this.values.putAll(values);
    }

    protected abstract S create(Map<class_2769<?>, Comparable<?>> values);

    public <T extends Comparable<T>, V extends T> S method_11657(class_2769<T> property, V value) {
        // A property the state lacks is simply added here, while the game throws.
        TreeMap<class_2769<?>, Comparable<?>> changed = new TreeMap<>(values);
        changed.put(property, value);
        return create(changed);
    }

    @SuppressWarnings("unchecked")
    public <T extends Comparable<T>> T get(class_2769<T> property) {
        // A missing property gives null here, while the game throws.
        return (T) values.get(property);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof class_2688<?, ?> state && state.owner == owner && state.values.equals(values);
    }

    @Override
    public int hashCode() {
        return owner.hashCode() * 31 + values.hashCode();
    }

    @Override
    public String toString() {
        return owner + (values.isEmpty() ? "" : values.entrySet().stream()
            .map(entry -> entry.getKey().name + "=" + entry.getValue()).collect(Collectors.joining(",", "[", "]")));
    }
}
