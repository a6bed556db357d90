/*
 * Mixin into the balloon burner sound that runs first in its stop check and forces the check to
 * report stopped when the sound's set of nearby burner positions is empty.
 */
package org.pribevo.pr.mixin.Aero;

import dev.eriksonn.aeronautics.content.blocks.hot_air.sound.BalloonBurnerSoundInstance;

import java.util.Set;

import net.minecraft.client.resources.sounds.AbstractTickableSoundInstance;
import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(value = BalloonBurnerSoundInstance.class, remap = false)
public abstract class BalloonBurnerSoundInstanceMixin extends AbstractTickableSoundInstance {


    /**
     * Exists only so the class compiles against the superclass constructor; Mixin does not copy it
     * into the target.
     */
    protected BalloonBurnerSoundInstanceMixin(SoundEvent soundEvent, SoundSource soundSource, RandomSource random) {
        super(soundEvent, soundSource, random);
    }

    /**
     * Bound by name to the target's own field, so both read the same set.
     */
    @Shadow @Final private Set<BlockPos> NEARBY_BLOCKS;


    // Also treat the sound as stopped once no burner blocks are left nearby
    @Inject(method = "isStopped",  at = @At("HEAD"), cancellable = true, require =  0)
    private void c6c$isStopped(CallbackInfoReturnable<Boolean> cir) {
        // Calls the superclass check directly, so it does not re-enter this injected method.
        boolean stopped = super.isStopped();
        stopped |= this.NEARBY_BLOCKS.isEmpty();
        // When not stopped, no value is set and the original body runs.
        if (stopped) {
            cir.setReturnValue(true);
        }
    }
}
