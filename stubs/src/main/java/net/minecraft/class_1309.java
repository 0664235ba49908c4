// Stand-in for Minecraft's LivingEntity and Entity (intermediary class_1309); not the real game.
package net.minecraft;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;
import net.fabricmc.fabric.api.attachment.v1.AttachmentTarget;

public abstract class class_1309 implements AttachmentTarget {
    public class_1937 world;
    public double x;
    public double y;
    public double z;
    public boolean field_28628;
    private int frozenTicks;
    private float health = 20.0F;
    private final Map<class_6880<class_1291>, class_1293> effects = new HashMap<>();
    private final Map<class_1304, class_1799> equipment = new EnumMap<>(class_1304.class);

    protected class_1309(class_1937 world) {
        this.world = world;
    }

    public class_2338 method_24515() {
        return new class_2338((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }

    public double method_23317() {
        return x;
    }

    public double method_23318() {
        return y;
    }

    public double method_23321() {
        return z;
    }

    public boolean method_5799() {
        // Only the block at the floored position counts as water.
        return world.method_8320(method_24515()).method_26204() == class_2246.WATER;
    }

    public int method_32312() {
        return frozenTicks;
    }

    public void method_32317(int frozenTicks) {
        this.frozenTicks = frozenTicks;
    }

    public class_1293 method_6112(class_6880<class_1291> effect) {
        return effects.get(effect);
    }

    public boolean method_6016(class_6880<class_1291> effect) {
        return effects.remove(effect) != null;
    }

    public boolean method_6092(class_1293 effect) {
        effects.put(effect.getEffectType(), effect);
        return true;
    }

    public void tickStatusEffects() {
        effects.values().removeIf(effect -> !effect.tick());
    }

    public double getAttributeValue(class_6880<class_1320> attribute) {
        double value = attribute.comp_349().fallback;
        for (class_1293 effect : effects.values()) {
            class_1322 modifier = effect.getEffectType().comp_349().modifiers.get(attribute);
            if (modifier != null) {
                // The operation is ignored: each effect multiplies the fallback by 1 + value ×
                // (amplifier + 1), so 0.1 at amplifier 1 gives ×1.2.
                value *= 1.0D + modifier.value() * (effect.method_5578() + 1);
            }
        }
        return value;
    }

    public class_1799 method_6118(class_1304 slot) {
        return equipment.getOrDefault(slot, class_1799.EMPTY);
    }

    public void equipStack(class_1304 slot, class_1799 stack) {
        equipment.put(slot, stack);
    }

    public class_8109 method_48923() {
        return new class_8109();
    }

    /**
     * Source and armor are ignored; health just drops, floored at zero.
     */
    public boolean method_64397(class_3218 world, class_1282 source, float amount) {
        health = Math.max(0.0F, health - amount);
        return true;
    }

    public float getHealth() {
        return health;
    }
}
