// Stand-in for Minecraft's Blocks (intermediary class_2246); not the real game.
package net.minecraft;

import java.util.Map;

public final class class_2246 {
    public static final class_2248 AIR = register("air", new class_2248());
    public static final class_2248 WATER = register("water", new class_2248());
    public static final class_2248 ICE = register("ice", new class_2386());
    public static final class_2248 SNOW = register("snow", new class_2488());
    public static final class_2248 TORCH = register("torch", new class_2248());
    public static final class_2248 FURNACE = register("furnace", new class_2363() { });
    public static final class_2248 CAMPFIRE = register("campfire", new class_2248(Map.of(class_2363.field_11105, true)));
    public static final class_2248 WHEAT = register("wheat", new class_2302());

    static {
        // These ids get plain blocks with no behaviour or state properties, while the game gives
        // each its own block class, as for torches, lanterns, fire and lava.
        for (String id : "wall_torch soul_torch soul_wall_torch lantern soul_lantern fire soul_fire lava lava_cauldron magma_block".split(" ")) {
            register(id, new class_2248());
        }
        register("blast_furnace", new class_2363() { });
        register("smoker", new class_2363() { });
        register("soul_campfire", new class_2248(Map.of(class_2363.field_11105, true)));
        register("pitcher_crop", new class_8237());
        register("pumpkin_stem", new class_2513());
        register("sweet_berry_bush", new class_3830());
        register("cocoa", new class_2282());
        register("nether_wart", new class_2421());
        register("sugar_cane", new class_2523());
        register("cactus", new class_2266());
        register("bamboo", new class_2211());
        register("oak_sapling", new class_2473());
        register("brown_mushroom", new class_2420());
        register("kelp", new class_4865() { });
    }

    private class_2246() {
    }

    static void init() {
    }

    private static class_2248 register(String id, class_2248 block) {
        class_2378.method_47985(class_7923.field_41175, class_2960.method_60654(id), block);
        return block;
    }
}
