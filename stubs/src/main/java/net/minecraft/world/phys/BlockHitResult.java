// Stand-in for Minecraft's BlockHitResult: a hit on a block.
package net.minecraft.world.phys;

public record BlockHitResult(net.minecraft.core.BlockPos getBlockPos) {}
