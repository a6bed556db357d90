/*
 * Reduces overworld natural mob spawning by cancelling each chunk's spawn pass at its start on two
 * out of every three game ticks.
 */
package org.pribevo.pr.mixin.Optimizations;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.NaturalSpawner;
import net.minecraft.world.level.chunk.LevelChunk;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(NaturalSpawner.class)
public abstract class LessSpawnMixin {

    // Only let overworld natural spawning run on every third game tick
    @Inject(method = "spawnForChunk", at = @At("HEAD"), cancellable = true)
    private static void allowSpawnsModify(ServerLevel world, LevelChunk chunk, NaturalSpawner.SpawnState spawnState, boolean spawnFriendlies, boolean spawnMonsters, boolean forcedDespawn, CallbackInfo ci) {
        // Other dimensions skip this check, so they spawn every tick.
        if (world.dimension() == Level.OVERWORLD) {
            // For example, game time 300 gives remainder 0 and spawns run; 301 and 302 are
            // cancelled.
            if (world.getGameTime() % 3 != 0) {
                ci.cancel();
            }
        }
    }
}
