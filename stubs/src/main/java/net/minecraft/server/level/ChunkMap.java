// Stand-in for Minecraft's ChunkMap: batched unloads and chunk writes.
package net.minecraft.server.level;

import java.util.function.BooleanSupplier;
import it.unimi.dsi.fastutil.longs.Long2ObjectLinkedOpenHashMap;
import it.unimi.dsi.fastutil.longs.LongLinkedOpenHashSet;
import net.minecraft.world.level.chunk.LevelChunk;
public class ChunkMap {
    private final Long2ObjectLinkedOpenHashMap<LevelChunk> chunks;
    public final LongLinkedOpenHashSet toDrop = new LongLinkedOpenHashSet();
    public int chunksWritten;
    ChunkMap(Long2ObjectLinkedOpenHashMap<LevelChunk> chunks) { this.chunks = chunks; }
    void processUnloads(BooleanSupplier hasMoreTime) {
        for (int i = 0; i < 200 && !toDrop.isEmpty() && hasMoreTime.getAsBoolean(); i++) save(chunks.remove(toDrop.removeFirstLong()));
    }
    void saveAllChunks(boolean flush) { chunks.values().forEach(this::save); }
    /**
     * Saving only clears the unsaved flag and counts the chunk in chunksWritten; nothing reaches
     * disk.
     */
    private void save(LevelChunk chunk) { if (chunk != null && chunk.unsaved) { chunk.unsaved = false; chunksWritten++; } }
}
