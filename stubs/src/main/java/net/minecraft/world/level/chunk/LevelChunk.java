// Stand-in for Minecraft's LevelChunk: fluids and an unsaved flag.
package net.minecraft.world.level.chunk;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
public class LevelChunk {
    private final ChunkPos pos;
    /**
     * Real chunks derive fluids from block states; here fluids are stored apart.
     */
    private final Map<BlockPos, FluidState> fluids = new HashMap<>();
    public boolean unsaved;
    public LevelChunk(ChunkPos pos) { this.pos = pos; }
    public ChunkPos getPos() { return pos; }
    public FluidState getFluidState(BlockPos p) { return fluids.getOrDefault(p, Fluids.EMPTY.defaultFluidState()); }
    public void setFluidState(BlockPos p, FluidState state) { fluids.put(p.immutable(), state); unsaved = true; }
}
