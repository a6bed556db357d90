// Stand-in for Iron's Spellbooks' TargetEntityCastData: a cast aimed at one entity.
package io.redspace.ironsspellbooks.capabilities.magic;

import io.redspace.ironsspellbooks.api.spells.ICastData;

import net.minecraft.world.entity.LivingEntity;

public record TargetEntityCastData(LivingEntity target) implements ICastData {}
