/*
 * Moves the goblin trader spawner into the End and replaces how it spawns there. The register
 * argument swap gives the overworld-keyed spawner the End key. In the End, spawnGoblin is taken
 * over: it picks a random player and rejects players near the origin. It then searches for ground
 * near that player and filters by biome. On success it resets the shadowed run delay, sets up the
 * goblin and marks the saved data dirty. Other dimensions run the original spawnGoblin unchanged.
 */
package org.pribevo.pr.mixin.GoblinTrader;

import com.mrcrayfish.goblintraders.entity.AbstractGoblinEntity;
import com.mrcrayfish.goblintraders.spawner.GoblinTraderSpawner;
import com.mrcrayfish.goblintraders.spawner.IGoblinData;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.Biomes;
import net.minecraft.world.level.saveddata.SavedData;

import org.pribevo.pr.Content.NewEndBiomes;
import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyArg;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(value = GoblinTraderSpawner.class, remap = false)
public abstract class GoblinTraderSpawnerMixin extends SavedData {

    /**
     * Shadowed state of the target spawner: the level it runs in, the goblin type to spawn, the
     * countdown reset after a spawn, and the source of spawn and despawn delays.
     */
    @Shadow @Final private ServerLevel level;
    @Shadow @Final private EntityType<? extends AbstractGoblinEntity> type;
    @Shadow private int runDelay;
    @Shadow @Final private IGoblinData data;

    @Shadow
    protected abstract @Nullable BlockPos createSpawnPosition(BlockPos center, int range);

    @Shadow
    protected abstract int createRandomSpawnableDistance(int range);

    @Shadow
    protected abstract @Nullable BlockPos findGround(BlockPos pos);

    @ModifyArg(
        method = "register",
        at = @At(
            value = "INVOKE",
            target = "Lcom/mrcrayfish/goblintraders/spawner/GoblinTraderSpawner$SpawnData;<init>(Lnet/minecraft/resources/ResourceKey;Ljava/util/function/Supplier;)V"
        )
    )
    private static ResourceKey<Level> mod_level(ResourceKey<Level> levelKey){
        // Only the overworld key is swapped, so the spawner register would build for the overworld
        // gets the End key; any other key passes through unchanged.
        if (levelKey.equals(Level.OVERWORLD)){
            return Level.END;
        }else {
            return levelKey;
        }
    }

    @Unique
    private @Nullable BlockPos c6C$createSpawnPosition(BlockPos center,int range){
        // Up to 40 random tries. X and Z are offset by createRandomSpawnableDistance(range) and Y
        // by createRandomSpawnableDistance(5), then snapped to ground with findGround. If every
        // try fails the result is null.
        for(int i = 0; i < 40; ++i) {
            int posX = center.getX() + this.createRandomSpawnableDistance(range);
            int posY = center.getY() + this.createRandomSpawnableDistance(5);
            int posZ = center.getZ() + this.createRandomSpawnableDistance(range);
            BlockPos pos = this.findGround(new BlockPos(posX, posY, posZ));
            // Ground spots closer than 5 blocks to the centre, the player, are rejected, as are
            // spots where the entity type's spawn placement rule fails.
            if (pos != null && !pos.closerThan(center, 5.0)) {
                if (SpawnPlacements.isSpawnPositionOk(type, this.level, pos)) {
                    return pos;
                }
            }
        }
        return null;
    }

    @Inject(method = "spawnGoblin",at = @At("HEAD"),cancellable = true)
    private void inject_spawnGoblin(CallbackInfoReturnable<Boolean> callbackInfoReturnable){
        // Outside the End the method returns without cancelling, so the original spawnGoblin body
        // runs.
        if (!level.dimension().equals(Level.END)){
            return;
        }
        // Cancelled up front so every exit below skips the original body; each path then sets its
        // own boolean result.
        callbackInfoReturnable.cancel();
        ServerPlayer player = this.level.getRandomPlayer();
        if (player == null) {
            callbackInfoReturnable.setReturnValue(false);
            return;
        }
        BlockPos playerPos = player.blockPosition();
        // distToCenterSqr measures from the block centre to (0, 64, 0), squared, against 1024² =
        // 1048576. For a player at (800, 64, 600) it gives about 1001401, so no spawn happens.
        // Only players farther than 1024 blocks can get a goblin.
        if (playerPos.distToCenterSqr(0,64,0) < 1024 * 1024) {
            callbackInfoReturnable.setReturnValue(false);
            return;
        }
        // The search uses a horizontal range of 48 around the chosen player's block position.
        BlockPos pos = this.c6C$createSpawnPosition(player.blockPosition(), 48);
        if (pos == null) {
            callbackInfoReturnable.setReturnValue(false);
            return;
        }
        Holder<Biome> biome = this.level.getBiome(pos);
        // Spots in the void or in NewEndBiomes.END_DEEP_DARK never get a goblin.
        if (biome.is(Biomes.THE_VOID) || biome.is(NewEndBiomes.END_DEEP_DARK)){
            callbackInfoReturnable.setReturnValue(false);
            return;
        }
        // In END_CHERRY_GROVE the roll rejects 80% of attempts, so only about one in five spawns
        // there goes ahead.
        if (biome.is(NewEndBiomes.END_CHERRY_GROVE) && this.level.random.nextFloat() < 0.8){
            callbackInfoReturnable.setReturnValue(false);
            return;
        }

        AbstractGoblinEntity goblin = this.type.spawn(this.level, pos, MobSpawnType.EVENT);
        if (goblin != null) {
            // The run delay is reset only after a spawn that succeeds; failed attempts leave it as
            // it was.
            this.runDelay = this.data.getSpawnDelay();
            goblin.setDespawnDelay(this.data.getDespawnDelay());
            goblin.restrictTo(pos, 16);
            // Duration -1 is the infinite-duration value, so the goblin glows at amplifier 0 until
            // the effect is removed.
            goblin.addEffect(new MobEffectInstance(MobEffects.GLOWING, -1,0),null);
            // Marks this SavedData dirty so the changed state gets saved.
            this.setDirty();
            callbackInfoReturnable.setReturnValue(true);
            return;
        }
        callbackInfoReturnable.setReturnValue(false);
    }

}
