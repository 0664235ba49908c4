// Stand-in for Minecraft's MinecraftServer; not the real game.
package net.minecraft.server;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.util.List;
import java.util.Random;
import java.util.function.Consumer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.loader.impl.StandInLoader;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3324;
import net.minecraft.class_7157;

/**
 * Imitates the server with only two worlds, the nether at fixed temperature 2.0, and a tick that
 * just ticks blocks, player status effects and end-tick listeners, far less than the game's server
 * does.
 */
public class MinecraftServer {
    private static final int WEATHER_TICKS = 6000;
    private final class_3218 overworld;
    private final class_3218 nether;
    private final class_3324 playerManager = new class_3324();
    private final CommandDispatcher<class_2168> dispatcher = new CommandDispatcher<>();
    private final Random random = new Random();

    public MinecraftServer(float overworldTemperature) {
        StandInLoader.start(false);
        overworld = new class_3218(this, overworldTemperature);
        nether = new class_3218(this, 2.0F);
        dispatcher.register(LiteralArgumentBuilder.<class_2168>literal("weather")
            .then(weather("clear", false, false))
            .then(weather("rain", true, false))
            .then(weather("thunder", true, true)));
        CommandRegistrationCallback.EVENT.invoker().register(dispatcher, new class_7157() { }, class_2170.class_5364.DEDICATED);
    }

    private static LiteralArgumentBuilder<class_2168> weather(String name, boolean raining, boolean thundering) {
        // Unlike the game's weather command, this takes no duration argument, so each variant
        // always uses 6000 ticks.
        return LiteralArgumentBuilder.<class_2168>literal(name).executes(context -> {
            context.getSource().method_9211().method_30002()
                .method_27910(raining ? 0 : WEATHER_TICKS, raining ? WEATHER_TICKS : 0, raining, thundering);
            return 1;
        });
    }

    public class_3218 method_30002() {
        return overworld;
    }

    public class_3218 getNether() {
        return nether;
    }

    public class_3324 method_3760() {
        return playerManager;
    }

    public int runCommand(String command, int permissionLevel, Consumer<class_2561> feedback) throws CommandSyntaxException {
        return dispatcher.execute(command, new class_2168(this, feedback, permissionLevel));
    }

    public void tick() {
        for (class_3218 world : List.of(overworld, nether)) {
            world.tickBlocks(random);
        }
        playerManager.method_14571().forEach(class_3222::tickStatusEffects);
        ServerTickEvents.END_SERVER_TICK.invoker().onEndTick(this);
    }

    public void stop() {
        ServerLifecycleEvents.SERVER_STOPPED.invoker().onServerStopped(this);
    }
}
