// Stand-in for Minecraft's SnowBlock (intermediary class_2488); not the real game.
package net.minecraft;

public class class_2488 extends class_2248 {
    @Override
    protected void method_9514(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) {
        // The stand-in has no light engine, so snow melts as vanilla's does in bright block light.
        world.method_8650(pos, false);
    }
}
