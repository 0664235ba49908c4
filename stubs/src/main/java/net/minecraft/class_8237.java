// Stand-in for Minecraft's PitcherCropBlock (intermediary class_8237); not the real game.
package net.minecraft;

public class class_8237 extends class_2248 {
    @Override
    protected void method_9514(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) {
        grow(state, world, pos);
    }
}
