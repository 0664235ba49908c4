// Stand-in for Minecraft's DataComponentTypes (intermediary class_9334); not the real game.
package net.minecraft;

/**
 * Holds unregistered component-type keys, unlike the game, which registers each.
 */
public final class class_9334 {
    public static final class_9331<class_9279> field_49628 = new class_9331<>() { };
    public static final class_9331<class_2561> field_49631 = new class_9331<>() { };
    public static final class_9331<Boolean> field_49641 = new class_9331<>() { };
    public static final class_9331<class_4174> field_50075 = new class_9331<>() { };
    public static final class_9331<class_9304> ENCHANTMENTS = new class_9331<>() { };

    private class_9334() {
    }
}
