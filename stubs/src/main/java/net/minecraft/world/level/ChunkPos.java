// Stand-in for Minecraft's ChunkPos: the x/z of a 16x16 column.
package net.minecraft.world.level;

public class ChunkPos {
    public final int x, z;
    public ChunkPos(int x, int z) { this.x = x; this.z = z; }
    public static long asLong(int x, int z) { return x & 0xFFFFFFFFL | (z & 0xFFFFFFFFL) << 32; }
}
