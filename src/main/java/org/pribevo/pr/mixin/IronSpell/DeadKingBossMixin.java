/*
 * Makes the Dead King boss's spawn-position lookup inside its death tick random. One time in five
 * it returns the real position, and otherwise null.
 */
package org.pribevo.pr.mixin.IronSpell;

import io.redspace.ironsspellbooks.entity.mobs.dead_king_boss.DeadKingBoss;

import net.minecraft.world.phys.Vec3;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

@Mixin(value = DeadKingBoss.class, remap = false)
public abstract class DeadKingBossMixin {

    @Redirect(method = "tickDeath", at = @At(value = "INVOKE", target = "Lio/redspace/ironsspellbooks/entity/mobs/dead_king_boss/DeadKingBoss;getSpawnPos()Lnet/minecraft/world/phys/Vec3;"))
    private Vec3 getSpawnPos(DeadKingBoss instance) {
        // nextFloat lies in [0, 1), so values below 0.2 give the 20% chance.
        return (instance.level().random.nextFloat()<0.2F)?instance.getSpawnPos():null;
    }
}
