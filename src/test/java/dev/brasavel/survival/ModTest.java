/*
 * Base for the mod's tests. Each test instance gets its own MinecraftServer built with -0.5F, that
 * server's overworld and one joined player. It also provides helpers to run commands, advance
 * time, and build positions, block states and registry lookups.
 */
package dev.brasavel.survival;

import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.class_1293;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2363;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_7923;
import net.minecraft.server.MinecraftServer;

abstract class ModTest {
    final MinecraftServer server = new MinecraftServer(-0.5F);
    final class_3218 overworld = server.method_30002();
    /**
     * Declared after server and overworld because join uses server and field initializers run in
     * order.
     */
    final class_3222 player = join(overworld);

    class_3222 join(class_3218 world) {
        class_3222 joined = new class_3222(world);
        server.method_3760().method_14571().add(joined);
        return joined;
    }

    List<String> run(String command) throws CommandSyntaxException {
        List<String> feedback = new ArrayList<>();
        // Runs at permission level 4 and returns the feedback lines as strings in order.
        server.runCommand(command, 4, text -> feedback.add(text.getString()));
        return feedback;
    }

    void seconds(int seconds) {
        // Runs twenty ticks per second, so seconds(10) is 200 calls to server.tick.
        for (int tick = 0; tick < seconds * 20; tick++) {
            server.tick();
        }
    }

    static class_2338 pos(int x, int y, int z) {
        return new class_2338(x, y, z);
    }

    static class_2680 lit(class_2248 block, boolean lit) {
        return block.getDefaultState().method_11657(class_2363.field_11105, lit);
    }

    static class_2248 block(String id) {
        return class_7923.field_41175.method_63535(class_2960.method_60654(id));
    }

    /** Frost as the player's frozen ticks show it: 1000 frost is 140 ticks. */
    static int ticksFor(int frost) {
        // For 110 frost: 110 / 1000 × 140 = 15.4, which rounds to 15.
        return Math.round(frost / 1000.0F * 140);
    }

    int frozenLevel(class_3222 target) {
        class_1293 effect = target.method_6112(class_7923.field_41174.getEntry(class_2960.method_60654("eternalblizzardsurvival:frozen")).orElseThrow());
        // Returns 0 when method_6112 gives null and otherwise method_5578() plus one, so tests
        // compare against levels that start at 1.
        return effect == null ? 0 : effect.method_5578() + 1;
    }
}
