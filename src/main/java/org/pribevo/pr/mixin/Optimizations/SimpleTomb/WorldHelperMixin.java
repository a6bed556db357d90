/*
 * Takes over the tomb mod's grave position search entirely, replacing its result before the
 * original body runs. X and Z come from the supplied position, while Y is the player's current
 * block Y clamped into build height. A 5×5 layer at that height is scanned first, preferring spots
 * above an occluding block. If nothing there qualifies, it falls back to a straight vertical scan
 * of up to 64 blocks. When both scans fail, the method returns null instead of a position.
 */
package org.pribevo.pr.mixin.Optimizations.SimpleTomb;

import com.lothrazar.simpletomb.helper.WorldHelper;

import net.minecraft.core.BlockPos;
import net.minecraft.core.GlobalPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(value = WorldHelper.class, remap = false)
public abstract class WorldHelperMixin {

    /**
     * Radius 2 gives offsets -2..2 on each axis, so 25 candidates.
     */
    private static final int c6c$NEARBY_RADIUS = 2;
    private static final int c6c$VERTICAL_SEARCH_DISTANCE = 64;

    /**
     * 接管坟墓生成位置的计算过程。
     */
    @Inject(
            method = "findGraveSpawn",
            at = @At("HEAD"),
            cancellable = true
    )
    private static void c6c$findGraveSpawn(
            Player player,
            BlockPos initialPos,
            CallbackInfoReturnable<GlobalPos> cir
    ) {
        Level level = player.level();
        BlockPos searchOrigin = c6c$getSearchOrigin(level, initialPos, player.getBlockY());
        BlockPos gravePos = c6c$findNearby(level, searchOrigin);

        if (gravePos == null) {
            gravePos = c6c$findVertical(level, searchOrigin);
        }

        // Setting the return value cancels the original method; a null result is passed through
        // as-is.
        cir.setReturnValue(
                gravePos == null ? null : GlobalPos.of(level.dimension(), gravePos)
        );
    }

    /**
     * Distance is squared horizontal offset, so (1,1) scores 2 and beats (2,0) at 4. Strict `<`
     * keeps the first candidate found on ties, in scan order x from -2, then z from -2.
     */
    private static BlockPos c6c$findNearby(Level level, BlockPos origin) {
        BlockPos closestSupported = null;
        BlockPos closestUnsupported = null;
        int supportedDistance = Integer.MAX_VALUE;
        int unsupportedDistance = Integer.MAX_VALUE;

        for (int xOffset = -c6c$NEARBY_RADIUS; xOffset <= c6c$NEARBY_RADIUS; xOffset++) {
            for (int zOffset = -c6c$NEARBY_RADIUS; zOffset <= c6c$NEARBY_RADIUS; zOffset++) {
                BlockPos candidate = origin.offset(xOffset, 0, zOffset);

                if (!c6c$canPlace(level, candidate)) {
                    continue;
                }

                int distance = xOffset * xOffset + zOffset * zOffset;

                // A spot counts as supported when the block beneath it `canOcclude`.
                if (level.getBlockState(candidate.below()).canOcclude()
                        && distance < supportedDistance) {
                    closestSupported = candidate;
                    supportedDistance = distance;
                    continue;
                }

                if (distance < unsupportedDistance) {
                    closestUnsupported = candidate;
                    unsupportedDistance = distance;
                }
            }
        }

        // Any supported spot wins over an unsupported one, however far away it is.
        return closestSupported != null ? closestSupported : closestUnsupported;
    }

    private static BlockPos c6c$findVertical(Level level, BlockPos origin) {
        int minY = level.getMinBuildHeight();
        int maxY = level.getMaxBuildHeight() - 1;
        int distanceToMin = origin.getY() - minY;
        int distanceToMax = maxY - origin.getY();
        // Scans toward the farther build limit. With min -64, max 319 and origin Y 0,
        // distanceToMin 64 < distanceToMax 319, so the scan goes upward. On a tie it goes down.
        int direction = distanceToMin < distanceToMax ? 1 : -1;

        for (int offset = 1; offset <= c6c$VERTICAL_SEARCH_DISTANCE; offset++) {
            BlockPos candidate = origin.offset(0, direction * offset, 0);

            // Once a step leaves the build height, no later step in the same direction can
            // re-enter it, so the scan stops.
            if (level.isOutsideBuildHeight(candidate)) {
                return null;
            }

            if (c6c$canPlace(level, candidate)) {
                return candidate;
            }
        }

        return null;
    }

    /**
     * The build height and world border checks run before the mod's own placement test because of
     * short-circuit evaluation.
     */
    private static boolean c6c$canPlace(Level level, BlockPos pos) {
        return !level.isOutsideBuildHeight(pos)
                && level.getWorldBorder().isWithinBounds(pos)
                && WorldHelper.isValidPlacement(level, pos);
    }

    private static BlockPos c6c$getSearchOrigin(
            Level level,
            BlockPos boundedPos,
            int currentY
    ) {
        int minY = level.getMinBuildHeight();
        int maxY = level.getMaxBuildHeight() - 1;
        // Clamps into [minY, maxY]: Y -80 with min -64 becomes -64, and Y 400 with max 319 becomes
        // 319.
        int y = Math.min(Math.max(currentY, minY), maxY);

        return new BlockPos(boundedPos.getX(), y, boundedPos.getZ());
    }
}
