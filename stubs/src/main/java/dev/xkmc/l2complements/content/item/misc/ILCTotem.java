// Stand-in for L2 Complements' ILCTotem: an item that may save its holder from a damage source.
package dev.xkmc.l2complements.content.item.misc;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;

public interface ILCTotem {
    boolean allow(LivingEntity entity, DamageSource source);
}
