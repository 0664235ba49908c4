// Stand-in for Minecraft's AbstractPlantStemBlock (intermediary class_4865); not the real game.
package net.minecraft;

public abstract class class_4865 extends class_2248 {
    @Override
    protected void method_9514(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) {
        grow(state, world, pos);
    }
}
