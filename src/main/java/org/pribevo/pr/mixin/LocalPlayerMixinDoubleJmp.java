package org.pribevo.pr.mixin;

import com.mojang.authlib.GameProfile;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.player.Input;
import net.minecraft.client.player.LocalPlayer;

import org.pribevo.pr.Config;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(LocalPlayer.class)
public abstract class LocalPlayerMixinDoubleJmp extends AbstractClientPlayer {

    public LocalPlayerMixinDoubleJmp(ClientLevel level, GameProfile profile) {
        super(level, profile);
    }

    @Shadow public Input input;
    @Unique
    private int c6C$extrajumpCount = 0; // Extra jumps left while airborne
    @Unique
    private final int totalExtraJumpCount = 1; // Allow one extra jump

    @Unique
    private boolean c6C$lastJumpInput = false;

    // Mark the current jump input as used so a held key doesn't trigger another jump
    @Override
    public void jumpFromGround() {
        super.jumpFromGround(); // Execute original jump logic
        c6C$lastJumpInput = true; // Mark jump as performed
    }

    @Inject(method = "aiStep", at = @At("TAIL"))
    private void tick(CallbackInfo ci) {
        if (!Config.ALLOW_DOUBLE_JUMP.get()) return;
        // Reset jump count when flying or on the ground

        if (getAbilities().flying) {
            // The flag is set so that ending flight mid-air with jump held fires no extra jump.
            c6C$extrajumpCount = totalExtraJumpCount;
            c6C$lastJumpInput = true;
            return;
        }

        // Extra jumps refill only on a tick spent on the ground with jump released.
        if (!input.jumping) {
            c6C$lastJumpInput = false;
            if (onGround()) {
                c6C$extrajumpCount = totalExtraJumpCount;
            }
            return;
        }

        if (onGround()) return;

        if (c6C$lastJumpInput) return;

        if (c6C$extrajumpCount != 0) {
            // At food level 2 or below the air jump is refused and the charge is kept.
            if (getFoodData().getFoodLevel() <= 2) return;

            // Goes through the override above, so a held key must be released before another jump.
            jumpFromGround();
            c6C$extrajumpCount -= 1;
            // Fall distance restarts from the air jump.
            resetFallDistance();
        }
    }
}
