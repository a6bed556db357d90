/*
 * Intercepts the speed clamp in the maid broom's travel logic to slow broom flight in the End. The
 * slowdown is stronger on harder difficulties and higher above a configured height, and speed
 * passes through unchanged in other dimensions.
 */
package org.pribevo.pr.mixin.Maid;

import com.github.tartaricacid.touhoulittlemaid.entity.item.control.PlayerBroomControl;
import com.github.tartaricacid.touhoulittlemaid.entity.passive.EntityMaid;

import net.minecraft.util.Mth;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

import org.pribevo.pr.Config;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

@Mixin(value = PlayerBroomControl.class, remap = false)
public abstract class PlayerBroomControlMixin {
    // Slows the broom in the End, scaled by difficulty and by height above the configured start
    @Redirect(method = "travel", at = @At(value = "INVOKE", target = "Ljava/lang/Math;max(DD)D"))
    private double travelRedirectSpeed(double first, double second, Player player, EntityMaid maid){
        double value = Math.max(first, second);
        Level level = player.level();
        if(level.dimension()==Level.END){
            // The difficulty ordinal times 0.333 gives 0 on peaceful up to 0.999 on hard, so
            // peaceful skips both lerps. Speed is mapped to v*2.5+0.1 before scaling and back
            // afterward. heightFactor reaches 1 at 24 blocks above the start height, which keeps
            // about 40% on hard.
            double factor_by_difficulty = level.getDifficulty().ordinal()*0.333;
            double final_speed = value*2.5+0.1;
            final_speed = Mth.lerp(factor_by_difficulty, final_speed, final_speed*Config.HARD_MODE_BROOM_SPEED_KEEP.get());
            double heightFactor = Math.clamp((player.position().y-Config.END_MOB_BROOM_EXTRA_HEIGHT_NERF_START_HEIGHT.get())/24.,0.,1.);
            final_speed = Mth.lerp(factor_by_difficulty,final_speed,final_speed*(1.-heightFactor*0.6));
            value = (final_speed-0.1)/2.5;
        }
        return value;
    }
}
