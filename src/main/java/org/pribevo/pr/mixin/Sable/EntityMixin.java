/*
 * Adds a hook at the start of entity collision that can cut the calculation short and hand back
 * the raw motion vector.
 */
package org.pribevo.pr.mixin.Sable;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

import org.mixinlite.injector.InjectLite;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;

@Mixin(value = Entity.class, remap = false, priority = 5)
public class EntityMixin {

    // Skips collision checks for extremely large movements by returning the motion unchanged
    @InjectLite(method = "collide", at = @At("HEAD"), cancel = true, cancelOnNonNull = true)
    private Vec3 pr$onCollide(Vec3 motion) {
        // Uses the full vector length, so motion (10000, 0, 13000), about 16401 long, passes even
        // though neither axis alone is above 16384.
        if (motion.length() > 16384.0) {
            return motion;
        }
        // Null lets the original collide run as normal.
        return null;
    }
}
