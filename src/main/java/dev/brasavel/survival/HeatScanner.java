/*
 * Estimates heat at a position from registered heat-source blocks, using a per-world index that
 * maps each chunk key to the packed positions of source blocks in that chunk. initialize must run
 * first: it fills SOURCES, which indexChunk uses as its filter, and it registers the listeners
 * that build the index on chunk load, drop it on unload and clear it when the server stops.
 * onBlockStateChanged keeps the index current between loads, and strongestHeat queries it.
 * hasDirectlyAdjacentHeat skips the index and reads the six face neighbors straight from the
 * world.
 */
package dev.brasavel.survival;

import it.unimi.dsi.fastutil.longs.Long2ObjectOpenHashMap;
import it.unimi.dsi.fastutil.longs.LongIterator;
import it.unimi.dsi.fastutil.longs.LongOpenHashSet;

import java.util.IdentityHashMap;
import java.util.Map;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerChunkEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.minecraft.class_1923;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_2818;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_7923;

public final class HeatScanner {
    /**
     * Equals the largest radius registered in initialize (lava, 18), so the outer distance check
     * never cuts off a source before its own radius check does.
     */
    private static final int MAX_RADIUS = 18;
    private static final int[][] DIRECT_NEIGHBORS = {
            {1, 0, 0}, {-1, 0, 0}, {0, 1, 0}, {0, -1, 0}, {0, 0, 1}, {0, 0, -1}
    };
    /**
     * Keyed by block instance identity; the blocks listed in one add call share a single
     * HeatSource.
     */
    private static final Map<class_2248, HeatSource> SOURCES = new IdentityHashMap<>();
    /**
     * Worlds map to chunk keys, and chunk keys map to sets of packed positions that held a source
     * when last indexed. Entries can go stale and are pruned lazily by strongestHeat.
     */
    private static final Map<class_3218, Long2ObjectOpenHashMap<LongOpenHashSet>> INDEX = new IdentityHashMap<>();

    private HeatScanner() {
    }

    static void initialize() {
        add(7, 1.1D, false, "minecraft:torch", "minecraft:wall_torch", "minecraft:soul_torch", "minecraft:soul_wall_torch");
        add(9, 1.4D, false, "minecraft:lantern", "minecraft:soul_lantern");
        add(12, 2.4D, true, "minecraft:furnace", "minecraft:blast_furnace", "minecraft:smoker");
        add(16, 4.0D, true, "minecraft:campfire", "minecraft:soul_campfire");
        add(14, 3.2D, false, "minecraft:fire", "minecraft:soul_fire");
        add(18, 5.0D, false, "minecraft:lava");
        add(12, 2.8D, false, "minecraft:lava_cauldron");
        add(6, 1.0D, false, "minecraft:magma_block");

        ServerChunkEvents.CHUNK_LOAD.register(HeatScanner::indexChunk);
        ServerChunkEvents.CHUNK_UNLOAD.register(HeatScanner::removeChunk);
        ServerLifecycleEvents.SERVER_STOPPED.register(server -> INDEX.clear());
    }

    static double strongestHeat(class_3218 world, class_2338 pos) {
        Long2ObjectOpenHashMap<LongOpenHashSet> worldIndex = INDEX.get(world);
        if (worldIndex == null) {
            return 0.0D;
        }

        class_2338.class_2339 mutable = new class_2338.class_2339();
        double strongest = 0.0D;
        int originX = pos.method_10263();
        int originY = pos.method_10264();
        int originZ = pos.method_10260();
        // The arithmetic shift floors, so negative coordinates land in the right chunk: originX -3
        // gives (-21 >> 4) = -2 and (15 >> 4) = 0, so chunk columns -2 to 0 are scanned.
        int minChunkX = (originX - MAX_RADIUS) >> 4;
        int maxChunkX = (originX + MAX_RADIUS) >> 4;
        int minChunkZ = (originZ - MAX_RADIUS) >> 4;
        int maxChunkZ = (originZ + MAX_RADIUS) >> 4;

        for (int chunkX = minChunkX; chunkX <= maxChunkX; chunkX++) {
            for (int chunkZ = minChunkZ; chunkZ <= maxChunkZ; chunkZ++) {
                LongOpenHashSet positions = worldIndex.get(class_1923.method_8331(chunkX, chunkZ));
                if (positions == null || positions.isEmpty()) {
                    continue;
                }

                LongIterator iterator = positions.iterator();
                while (iterator.hasNext()) {
                    long encoded = iterator.nextLong();
                    int x = class_2338.method_10061(encoded);
                    int y = class_2338.method_10071(encoded);
                    int z = class_2338.method_10083(encoded);

                    int dx = x - originX;
                    int dy = y - originY;
                    int dz = z - originZ;
                    int distanceSquared = dx * dx + dy * dy + dz * dz;
                    if (distanceSquared > MAX_RADIUS * MAX_RADIUS) {
                        continue;
                    }

                    mutable.method_10103(x, y, z);
                    class_2680 state = world.method_8320(mutable);
                    HeatSource source = SOURCES.get(state.method_26204());
                    if (source == null) {
                        // The block is no longer a heat source; drop the stale entry.
                        iterator.remove();
                        continue;
                    }
                    // The index records only positions, not lit state, so unlit furnaces and
                    // campfires stay indexed and are filtered here on each query against the live
                    // block state.
                    if (distanceSquared > source.radius * source.radius || !isActive(state, source)) {
                        continue;
                    }

                    double distance = Math.sqrt(distanceSquared);
                    // Heat scales from full strength at the source down to a floor of 25% at the
                    // edge. A campfire (radius 16, strength 4.0) at distance 8 gives falloff 1 -
                    // 8/16.5 ≈ 0.515 and heat 4.0 × (0.25 + 0.75 × 0.515) ≈ 2.55. Only the
                    // strongest single source counts; sources do not add up.
                    double falloff = Math.max(0.0D, 1.0D - distance / (source.radius + 0.5D));
                    strongest = Math.max(strongest, source.strengthPerSecond * (0.25D + 0.75D * falloff));
                }
            }
        }

        return strongest;
    }

    static boolean isWithinHeatRadius(class_3218 world, class_2338 pos) {
        // Every active source in range yields at least a quarter of its positive strength, so this
        // is true exactly when some active indexed source lies within its own radius.
        return strongestHeat(world, pos) > 0.0D;
    }

    public static void onBlockStateChanged(class_3218 world, class_2338 pos, class_2680 state) {
        Long2ObjectOpenHashMap<LongOpenHashSet> worldIndex = worldIndex(world);
        long chunk = class_1923.method_37232(pos);
        LongOpenHashSet positions = worldIndex.get(chunk);

        // A set is created even when the new state is not a source, which can leave empty sets
        // that strongestHeat skips.
        if (positions == null) {
            positions = new LongOpenHashSet();
            worldIndex.put(chunk, positions);
        }

        long encoded = pos.method_10063();
        // Membership depends only on the block, not on lit state, which isActive checks at query
        // time.
        if (SOURCES.containsKey(state.method_26204())) {
            positions.add(encoded);
        } else {
            positions.remove(encoded);
        }
    }

    public static boolean hasDirectlyAdjacentHeat(class_3218 world, class_2338 pos) {
        class_2338.class_2339 mutable = new class_2338.class_2339();
        int x = pos.method_10263();
        int y = pos.method_10264();
        int z = pos.method_10260();

        for (int[] direction : DIRECT_NEIGHBORS) {
            mutable.method_10103(x + direction[0], y + direction[1], z + direction[2]);
            class_2680 state = world.method_8320(mutable);
            HeatSource source = SOURCES.get(state.method_26204());
            if (source != null && isActive(state, source)) {
                return true;
            }
        }

        return false;
    }

    private static void indexChunk(class_3218 world, class_2818 chunk) {
        LongOpenHashSet positions = new LongOpenHashSet();
        chunk.method_51525(state -> SOURCES.containsKey(state.method_26204()), (pos, state) -> positions.add(pos.method_10063()));
        // This replaces any set already stored for this chunk key, so a reload starts from a fresh
        // scan.
        worldIndex(world).put(chunk.method_12004().method_8324(), positions);
    }

    private static void removeChunk(class_3218 world, class_2818 chunk) {
        Long2ObjectOpenHashMap<LongOpenHashSet> worldIndex = INDEX.get(world);
        if (worldIndex == null) {
            return;
        }
        worldIndex.remove(chunk.method_12004().method_8324());
        // Dropping an empty world entry stops INDEX from holding worlds that have no indexed
        // chunks.
        if (worldIndex.isEmpty()) {
            INDEX.remove(world);
        }
    }

    private static Long2ObjectOpenHashMap<LongOpenHashSet> worldIndex(class_3218 world) {
        return INDEX.computeIfAbsent(world, ignored -> new Long2ObjectOpenHashMap<>());
    }

    private static boolean isActive(class_2680 state, HeatSource source) {
        // Sources not flagged requiresLit are always active; flagged ones are active only when the
        // state's string form contains lit=true.
        return !source.requiresLit || state.toString().contains("lit=true");
    }

    private static void add(int radius, double strengthPerSecond, boolean requiresLit, String... ids) {
        HeatSource source = new HeatSource(radius, strengthPerSecond, requiresLit);
        for (String id : ids) {
            class_2248 block = class_7923.field_41175.method_63535(class_2960.method_60654(id));
            if (block != null) {
                SOURCES.put(block, source);
            }
        }
    }

    private record HeatSource(int radius, double strengthPerSecond, boolean requiresLit) {
    }
}
