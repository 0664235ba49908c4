// Stand-in for Minecraft's EnchantmentHelper (intermediary class_1890); not the real game.
package net.minecraft;

public final class class_1890 {
    private class_1890() {
    }

    public static class_9304 method_57532(class_1799 stack) {
        class_9304 enchantments = stack.method_58694(class_9334.ENCHANTMENTS);
        return enchantments == null ? class_9304.EMPTY : enchantments;
    }
}
