// Stand-in for Minecraft's NaturalSpawner: counted spawn passes.
package net.minecraft.world.level;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.chunk.LevelChunk;
public final class NaturalSpawner {
    /**
     * Only counts the call and spawns nothing, unlike Minecraft.
     */
    public static void spawnForChunk(ServerLevel level, LevelChunk chunk, SpawnState state, boolean spawnFriendlies, boolean spawnEnemies, boolean spawnPersistent) { state.spawnPasses++; }
    public static class SpawnState { public int spawnPasses; }
}
