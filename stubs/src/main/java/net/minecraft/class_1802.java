// Stand-in for Minecraft's Items (intermediary class_1802); not the real game.
package net.minecraft;

public final class class_1802 {
    /**
     * Only these nine items exist, registered when this class is first initialized, e.g. through
     * init().
     */
    public static final class_1792 BREAD = register("bread", new class_1792(64, new class_4174(5), null));
    public static final class_1792 BUCKET = register("bucket", new class_1792(16, null, null));
    public static final class_1792 WATER_BUCKET = register("water_bucket", new class_1792(1, null, BUCKET));
    public static final class_1792 LAVA_BUCKET = register("lava_bucket", new class_1792(1, null, BUCKET));
    public static final class_1792 POTION = register("potion", new class_1792(1, null, null));
    public static final class_1792 COAL = register("coal", new class_1792(64, null, null));
    public static final class_1792 STICK = register("stick", new class_1792(64, null, null));
    public static final class_1792 LEATHER_CHESTPLATE = register("leather_chestplate", new class_1792(1, null, null));
    public static final class_1792 IRON_HELMET = register("iron_helmet", new class_1792(1, null, null));

    private class_1802() {
    }

    static void init() {
    }

    private static class_1792 register(String id, class_1792 item) {
        class_2378.method_47985(class_7923.field_41178, class_2960.method_60654(id), item);
        return item;
    }
}
