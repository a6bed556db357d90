/*
 * Replaces Entity's fluid tracking and adds a shortcut to move. updateFluidHeightAndDoFluidPushing
 * first asks the chunk helper for the chunks under the bounding box, and stops when any chunk
 * within one block of it is not fully loaded. It then scans the blocks in the box through those
 * chunks, gathering a height and a flow sum per fluid type, and finally applies flow and stores
 * heights. The tag-based overload delegates to it. Separately, setBoundingBox sets a flag that
 * move consumes, so a zero move with an unchanged box is cancelled.
 */
package org.pribevo.pr.mixin.Optimizations;

import it.unimi.dsi.fastutil.objects.Object2ObjectArrayMap;
import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import net.minecraft.core.BlockPos;
import net.minecraft.core.SectionPos;
import net.minecraft.tags.FluidTags;
import net.minecraft.tags.TagKey;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.chunk.LevelChunk;
import net.minecraft.world.level.chunk.status.ChunkStatus;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.common.NeoForgeMod;
import net.neoforged.neoforge.common.extensions.IEntityExtension;
import net.neoforged.neoforge.fluids.FluidType;

import org.pribevo.pr.Content.InterimCalculation;
import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * EntityMixin
 *
 * 功能：
 * 1. 覆盖液体高度与推流计算，直接从已加载的区块读取液体状态；周围区块未加载时跳过计算。
 * 2. 包围盒未变化且位移为零时跳过 move。
 */
@Mixin(Entity.class)
public abstract class EntityMixin implements IEntityExtension {
    /**
     * Shadowed members give direct access to Entity's private level, its bounding box and the
     * fluid-height setter used at the end of the scan.
     */
    @Shadow private Level level;
    @Shadow public abstract AABB getBoundingBox();
    @Shadow protected abstract void setFluidTypeHeight(FluidType type, double height);

    /**
     * Returns the fully loaded chunks that overlap the slightly shrunk bounding box, or null as
     * soon as any chunk overlapping the box grown by one block is missing; getChunk is called with
     * load set to false, so nothing is loaded or generated here.
     */
    @Unique
    @Nullable
    protected ObjectArrayList<LevelChunk> c6c$prepareTouchedChunksWithInflateCheck() {
        Level level = this.level;
        // Example: a box from x 15.5 to 16.5 grows to 14.5 to 17.5; floor 14 is chunk column 0 and
        // ceil 18 is column 1, so both must be loaded.
        AABB inflated = getBoundingBox().inflate(1);
        int inflateMinChunkX = SectionPos.blockToSectionCoord(Mth.floor(inflated.minX));
        int inflateMaxChunkX = SectionPos.blockToSectionCoord(Mth.ceil(inflated.maxX));
        int inflateMinChunkZ = SectionPos.blockToSectionCoord(Mth.floor(inflated.minZ));
        int inflateMaxChunkZ = SectionPos.blockToSectionCoord(Mth.ceil(inflated.maxZ));
        // The 0.001 shrink matches the box used in the block scan, so the kept chunks are the ones
        // that scan reads from.
        AABB aabb = getBoundingBox().deflate(0.001);
        int entityMinChunkX = SectionPos.blockToSectionCoord(Mth.floor(aabb.minX));
        int entityMaxChunkX = SectionPos.blockToSectionCoord(Mth.ceil(aabb.maxX));
        int entityMinChunkZ = SectionPos.blockToSectionCoord(Mth.floor(aabb.minZ));
        int entityMaxChunkZ = SectionPos.blockToSectionCoord(Mth.ceil(aabb.maxZ));
        // Initial capacity is the number of kept columns; the wider loop below mostly only checks
        // loading.
        ObjectArrayList<LevelChunk> touchedChunks = new ObjectArrayList<>((entityMaxChunkX - entityMinChunkX + 1) * (entityMaxChunkZ - entityMinChunkZ + 1));
        for (var cx = inflateMinChunkX; cx <= inflateMaxChunkX; ++cx) {
            for (var cz = inflateMinChunkZ; cz <= inflateMaxChunkZ; ++cz) {
                var chunk = (LevelChunk) level.getChunk(cx, cz, ChunkStatus.FULL, false);
                if (chunk == null) {
                    return null; // 周围区块未加载
                }
                // Only columns inside the shrunk box's range are kept; the outer ring is just a
                // loaded check.
                if (cx >= entityMinChunkX && cx <= entityMaxChunkX && cz >= entityMinChunkZ && cz <= entityMaxChunkZ) {
                    touchedChunks.add(chunk);
                }
            }
        }
        return touchedChunks;
    }

    /**
     * 此方法已被 {@link #updateFluidHeightAndDoFluidPushing} 取代。
     *
     * @param tag    要检测的液体标签
     * @param unused 不再使用的参数
     * @return 如果该实体处于给定标签对应的液体类型中，则返回 true
     */
    @Deprecated
    @Overwrite
    public boolean updateFluidHeightAndDoFluidPushing(TagKey<Fluid> tag, double unused) {
        // Runs the full update and ignores the second argument.
        updateFluidHeightAndDoFluidPushing();
        // Tags are compared by identity, so only the WATER and LAVA constants map to a fluid type;
        // any other tag yields false.
        if (!isInFluidType()) return false;
        else if (tag == FluidTags.WATER) return isInFluidType(NeoForgeMod.WATER_TYPE.value());
        else if (tag == FluidTags.LAVA) return isInFluidType(NeoForgeMod.LAVA_TYPE.value());
        else return false;
    }

    /**
     * 检测这个实体与哪些液体类型重叠，记录每种液体的最大浸没高度，并相应地对实体施加推力。
     * 周围区块未加载时不做任何处理。
     */
    @Overwrite
    public void updateFluidHeightAndDoFluidPushing() {
        // A null list means a nearby chunk is unloaded; returning here leaves velocity and stored
        // fluid heights unchanged.
        var touchedChunks = c6c$prepareTouchedChunksWithInflateCheck();
        if (touchedChunks == null) {
            return;
        }
        var self = (Entity) (Object) this;
        var level = self.level();
        // The block range runs from floor of min up to ceil of max, exclusive, so a box from y
        // 64.2 to 66.0 (64.201 to 65.999 after shrinking) covers y 64 and 65.
        AABB aabb = self.getBoundingBox().deflate(0.001D);
        int minX = Mth.floor(aabb.minX);
        int maxX = Mth.ceil(aabb.maxX);
        int minY = Mth.floor(aabb.minY);
        int maxY = Mth.ceil(aabb.maxY);
        int minZ = Mth.floor(aabb.minZ);
        int maxZ = Mth.ceil(aabb.maxZ);
        // The map is created lazily, so entities touching no fluid allocate none; for each fluid
        // type it holds the deepest height, the flow sum and the block count.
        Object2ObjectArrayMap<FluidType, InterimCalculation> concurrentCalculations = null;
        var pos = new BlockPos.MutableBlockPos();
        var len = touchedChunks.size();
        // With a single chunk, the per-block chunk search is skipped.
        LevelChunk singleChunk = len == 1 ? touchedChunks.getFirst() : null;

        for (var x = minX; x < maxX; ++x) {
            for (var y = minY; y < maxY; ++y) {
                for (var z = minZ; z < maxZ; ++z) {
                    pos.set(x, y, z);
                    LevelChunk chunk = singleChunk;
                    // Otherwise the block's chunk column is found by a linear scan over the short
                    // list.
                    if (chunk == null) {
                        int cx = SectionPos.blockToSectionCoord(x);
                        int cz = SectionPos.blockToSectionCoord(z);
                        for (var c : touchedChunks) {
                            //noinspection DataFlowIssue
                            if (c.getPos().x == cx && c.getPos().z == cz) {
                                chunk = c;
                                break;
                            }
                        }
                    }
                    // If no listed chunk matches, the method returns and nothing gathered so far
                    // is applied.
                    if (chunk == null) {
                        return;
                    }
                    FluidState fluidstate = chunk.getFluidState(pos);
                    if (fluidstate.getType() != Fluids.EMPTY) {
                        var fluidType = fluidstate.getFluidType();
                        if (!fluidType.isAir()) {
                            // This is the fluid surface of this block in world units; for example,
                            // y 64 with height 0.3 gives 64.3.
                            var blockFluidHeight = (double) y + fluidstate.getHeight(level, pos);
                            // Fluid whose surface is below the box bottom does not reach the
                            // entity and adds neither height nor flow.
                            if (blockFluidHeight < aabb.minY) {
                                continue;
                            }
                            if (concurrentCalculations == null) {
                                concurrentCalculations = new Object2ObjectArrayMap<>();
                            }
                            var calculation = concurrentCalculations.computeIfAbsent(fluidType, t -> new InterimCalculation());
                            // Height is the deepest immersion seen so far for this type, measured
                            // from the box bottom: 64.3 minus a bottom of 64.201 gives 0.099.
                            calculation.fluidHeight = Math.max(blockFluidHeight - aabb.minY, calculation.fluidHeight);
                            if (self.isPushedByFluid(fluidType)) {
                                Vec3 flow = fluidstate.getFlow(level, pos);
                                // 浸没高度低于 0.4 时，按浸没高度缩放流动
                                if (calculation.fluidHeight < 0.4) {
                                    // The threshold uses the running maximum at this block, so
                                    // blocks scanned earlier affect how later flows are scaled.
                                    flow = flow.scale(calculation.fluidHeight);
                                }
                                calculation.flowVector = calculation.flowVector.add(flow);
                                // Only blocks whose fluid pushes this entity count toward the
                                // average; height is recorded either way.
                                ++calculation.blockCount;
                            }
                        }

                    }
                }
            }
        }

        if (concurrentCalculations != null) {
            concurrentCalculations.forEach((fluid, calculation) -> {
                // A zero flow sum skips all pushing, but the height is still stored below.
                if (calculation.flowVector.length() > 0.0D) {
                    // Averages the flow over the pushing blocks.
                    if (calculation.blockCount > 0)
                        calculation.flowVector = calculation.flowVector.scale(1.0D / calculation.blockCount);

                    // Non-players get a unit-length direction, so their push strength comes only
                    // from the motion scale; players keep the averaged magnitude.
                    if (!(self instanceof Player))
                        calculation.flowVector = calculation.flowVector.normalize();

                    Vec3 dm = self.getDeltaMovement();
                    // dm is read before any flow is added, so the minimum-push check uses the
                    // earlier velocity.
                    calculation.flowVector = calculation.flowVector.scale(self.getFluidMotionScale(fluid));

                    // 水平速度极小且推力很弱时，将推力设为最小长度 0.0045，使实体仍能被液体推动
                    if (Math.abs(dm.x) < 3.0E-3D && Math.abs(dm.z) < 3.0E-3D && calculation.flowVector.length() < 4.5E-3D) {
                        calculation.flowVector = calculation.flowVector.normalize().scale(4.5E-3D);
                    }

                    self.setDeltaMovement(self.getDeltaMovement().add(calculation.flowVector));
                }
                // Heights are set only for fluid types found in this pass.
                setFluidTypeHeight(fluid, calculation.fluidHeight);
            });
        }
    }

    /**
     * 记录自上次 move 以来包围盒是否发生变化；
     * 未变化且位移为零时跳过 move。
     */
    @Unique
    private boolean c6C$boundingBoxChanged = false;

    /**
     * The flag is cleared on every move call, cancelled or not, so one box change lets one
     * zero-displacement move through.
     */
    @Inject(method = "move", at = @At("HEAD"), cancellable = true)
    private void c6c$onMove(MoverType pType, Vec3 pPos, CallbackInfo ci) {
        // Vec3.equals compares components exactly, so any nonzero displacement, however small,
        // runs the move.
        if (!c6C$boundingBoxChanged && pPos.equals(Vec3.ZERO)) {
            ci.cancel();
        }
        c6C$boundingBoxChanged = false;
    }

    @Inject(method = "setBoundingBox", at = @At("HEAD"))
    private void onBoundingBoxChanged(final AABB pBb, final CallbackInfo ci) {
        // An equal box leaves the flag unchanged, so repeated identical setBoundingBox calls do
        // not reopen move.
        if (!this.getBoundingBox().equals(pBb)) c6C$boundingBoxChanged = true;
    }
}
