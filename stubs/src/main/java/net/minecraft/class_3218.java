// Stand-in for Minecraft's ServerWorld (intermediary class_3218); not the real game.
package net.minecraft;

import it.unimi.dsi.fastutil.longs.Long2ObjectOpenHashMap;
import java.util.List;
import java.util.Random;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerChunkEvents;
import net.minecraft.server.MinecraftServer;

public class class_3218 extends class_1937 {
    private static final int RANDOM_TICKS_PER_SECTION = 3;
    private static final int SECTION_BLOCKS = 4096;
    public boolean raining;
    public boolean thundering;
    public int weatherDuration;
    public int particles;
    private final MinecraftServer server;
    private final Long2ObjectOpenHashMap<class_2818> chunks = new Long2ObjectOpenHashMap<>();

    public class_3218(MinecraftServer server, float temperature) {
        super(temperature);
        this.server = server;
    }

    public List<class_3222> method_18456() {
        return server.method_3760().method_14571().stream().filter(player -> player.world == this).toList();
    }

    public <T extends class_2394> boolean method_14166(class_3222 viewer, T particle, boolean force, boolean important,
            double x, double y, double z, int count, double deltaX, double deltaY, double deltaZ, double speed) {
        // Particles are only counted here, and the call always reports success; the game sends
        // them to the viewer and reports false when out of range.
        particles += count;
        return true;
    }

    public void method_27910(int clearDuration, int rainDuration, boolean raining, boolean thundering) {
        this.raining = raining;
        this.thundering = thundering;
        this.weatherDuration = raining ? rainDuration : clearDuration;
    }

    public void loadChunk(int x, int z) {
        class_2818 chunk = new class_2818(this, new class_1923(x, z));
        chunks.put(chunk.method_12004().method_8324(), chunk);
        ServerChunkEvents.CHUNK_LOAD.invoker().onChunkLoad(this, chunk);
    }

    public void unloadChunk(int x, int z) {
        class_2818 chunk = chunks.remove(class_1923.method_8331(x, z));
        if (chunk != null) {
            ServerChunkEvents.CHUNK_UNLOAD.invoker().onChunkUnload(this, chunk);
        }
    }

    public void tickBlocks(Random random) {
        class_5819 blockRandom = random::nextFloat;
        for (long packed : states.keySet().toLongArray()) {
            class_2338 pos = class_2338.fromLong(packed);
            // Each stored block gets a 3-in-4096 chance per call, rather than the game's three
            // random positions picked in each section.
            if (chunks.containsKey(class_1923.method_37232(pos)) && random.nextInt(SECTION_BLOCKS) < RANDOM_TICKS_PER_SECTION) {
                method_8320(pos).randomTick(this, pos, blockRandom);
            }
        }
    }
}
