/*
 * Rebuilds the box that AABB.expandTowards creates, using the method's own expansion offsets ex,
 * ey and ez alongside the six computed bounds. Small X and Z offsets keep the box unchanged.
 * Otherwise one corner is moved through the logical pose of a Sable client sub-level whose area
 * holds that corner.
 */
package org.pribevo.pr.mixin.Sable;

import dev.ryanhcode.sable.Sable;
import dev.ryanhcode.sable.sublevel.ClientSubLevel;

import net.minecraft.world.phys.AABB;

import org.joml.Vector3d;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

@Mixin(value = AABB.class, remap = false)
public abstract class AABBMixin {
   @Redirect(
      method = "expandTowards(DDD)Lnet/minecraft/world/phys/AABB;",
      at = @At(value = "NEW", target = "(DDDDDD)Lnet/minecraft/world/phys/AABB;"))
    AABB c6c$onNew(double minX, double minY, double minZ, double maxX, double maxY, double maxZ, double ex, double ey, double ez) {
        // Only the X and Z offsets are checked and ey is never read, so ex = 20000 leaves the fast
        // path even when ez = 0.
        if (Math.abs(ex) < 16384.0 && Math.abs(ez) < 16384.0) {
            return new AABB(minX, minY, minZ, maxX, maxY, maxZ);  // Fast path
        }

        // The max corner is tried first; the min corner is looked up only when no sub-level holds
        // (maxX, maxZ).
        ClientSubLevel subLevel = Sable.HELPER.getContainingClient(maxX, maxZ);
        if (subLevel == null) {
            subLevel = Sable.HELPER.getContainingClient(minX, minZ);
            if (subLevel == null) {
                return new AABB(minX, minY, minZ, maxX, maxY, maxZ);
            } else {
                // Only the min corner is transformed, and the max corner keeps its original
                // values.
                Vector3d newStart = subLevel.logicalPose().transformPosition(new Vector3d(minX, minY, minZ));
                return new AABB(newStart.x, newStart.y, newStart.z, maxX, maxY, maxZ);
            }
        } else {
            Vector3d newEnd = subLevel.logicalPose().transformPosition(new Vector3d(maxX, maxY, maxZ));
            return new AABB(minX, minY, minZ, newEnd.x, newEnd.y, newEnd.z);
        }
   }
}
