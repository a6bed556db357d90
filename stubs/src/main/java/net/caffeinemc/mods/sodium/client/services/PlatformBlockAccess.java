// Stand-in for Sodium's PlatformBlockAccess: loader render hooks; no block here hides a neighbour.
package net.caffeinemc.mods.sodium.client.services;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.state.BlockState;

public interface PlatformBlockAccess {
    static PlatformBlockAccess getInstance() { return new PlatformBlockAccess() {}; }

    default boolean shouldSkipRender(BlockGetter level, BlockState self, BlockState other, BlockPos selfPos, BlockPos otherPos, Direction facing) { return false; }
}
