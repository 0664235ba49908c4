// Stand-in for Minecraft's ItemStack (intermediary class_1799); not the real game.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public final class class_1799 {
    public static final class_1799 EMPTY = new class_1799(null, 0);
    private final class_1792 item;
    private final Map<class_9331<?>, Object> components;
    private int count;

    public class_1799(class_1792 item, int count) {
        this.item = item;
        this.count = count;
        this.components = item == null ? new HashMap<>() : new HashMap<>(item.components);
    }

    public boolean method_7960() {
        return item == null || count <= 0;
    }

    public class_1792 method_7909() {
        return item;
    }

    public boolean method_57826(class_9331<?> type) {
        return components.containsKey(type);
    }

    @SuppressWarnings("unchecked")
    public <T> T method_58694(class_9331<? extends T> type) {
        return (T) components.get(type);
    }

    @SuppressWarnings("unchecked")
    public <T> T method_57379(class_9331<? super T> type, T value) {
        return (T) components.put(type, value);
    }

    @SuppressWarnings("unchecked")
    public <T> T method_57381(class_9331<? extends T> type) {
        return (T) components.remove(type);
    }

    public class_1799 method_46651(int count) {
        class_1799 copy = new class_1799(item, count);
        copy.components.clear();
        copy.components.putAll(components);
        return copy;
    }

    public void method_7934(int amount) {
        // The count may go negative; method_7947 then reports 0.
        count -= amount;
    }

    public void method_7933(int amount) {
        count += amount;
    }

    public int method_7947() {
        return method_7960() ? 0 : count;
    }

    public int method_7914() {
        return item.maxCount;
    }

    public static boolean method_31577(class_1799 left, class_1799 right) {
        return left.item == right.item && left.components.equals(right.components);
    }

    /**
     * Use gives CONSUME only for food and starts no eating.
     */
    public class_1269 method_7913(class_1937 world, class_1657 user, class_1268 hand) {
        return method_57826(class_9334.field_50075) ? class_1269.CONSUME : class_1269.field_5811;
    }

    public class_1269 method_7981(class_1838 context) {
        return class_1269.field_5811;
    }

    public class_1269 method_7920(class_1657 user, class_1309 entity, class_1268 hand) {
        return class_1269.field_5811;
    }

    /**
     * Finishing adds nutrition to a player's food level and takes one from the stack; saturation
     * and effects are skipped.
     */
    public class_1799 method_7910(class_1937 world, class_1309 user) {
        class_4174 food = method_58694(class_9334.field_50075);
        if (food != null && user instanceof class_1657 player) {
            player.method_7344().add(food.nutrition());
            method_7934(1);
        }
        return this;
    }

    public class_2561 method_63015() {
        class_2561 customName = method_58694(class_9334.field_49631);
        return customName != null ? customName : item.getName();
    }
}
