// Stand-in for L2 Hostility's Drain trait: a hit by the mob strips the target's effects.
package dev.xkmc.l2hostility.content.traits.highlevel;

import dev.xkmc.l2hostility.content.traits.base.MobTrait;

import java.util.ArrayList;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;

public class DrainTrait extends MobTrait {
    public void postHurtImpl(int level, LivingEntity attacker, LivingEntity target) {
        for (MobEffectInstance ins : new ArrayList<>(target.getActiveEffects())) target.removeEffect(ins.getEffect());
    }
}
