// Stand-in for Minecraft's SpawnPlacements: free space over an occluding block.
package net.minecraft.world.entity;

public class SpawnPlacements {
    public static boolean isSpawnPositionOk(EntityType<?> t, net.minecraft.world.level.BlockGetter l, net.minecraft.core.BlockPos p) { return l.getBlockState(p).isAir() && l.getBlockState(p.below()).canOcclude(); }
}
