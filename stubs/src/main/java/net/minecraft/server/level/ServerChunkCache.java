// Stand-in for Minecraft's ServerChunkCache: unloads, spawn passes, saving.
package net.minecraft.server.level;

import java.util.List;
import java.util.function.BooleanSupplier;
import net.minecraft.world.level.NaturalSpawner;
import net.minecraft.world.level.chunk.LevelChunk;
public class ServerChunkCache {
    private final ServerLevel level;
    public final ChunkMap chunkMap;
    public final NaturalSpawner.SpawnState spawnState = new NaturalSpawner.SpawnState();
    public ServerChunkCache(ServerLevel level) { this.level = level; chunkMap = new ChunkMap(level.chunks); }
    public void tick(BooleanSupplier hasTimeLeft, boolean tickChunks) {
        chunkMap.processUnloads(hasTimeLeft);
        // Every loaded chunk gets a spawn pass each tick, with fixed flags and no player-distance
        // check.
        if (tickChunks) for (LevelChunk c : List.copyOf(level.chunks.values())) NaturalSpawner.spawnForChunk(level, c, spawnState, true, true, false);
    }
    public void save(boolean flush) { chunkMap.saveAllChunks(flush); }
}
