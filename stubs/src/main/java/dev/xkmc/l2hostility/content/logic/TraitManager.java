// Stand-in for L2 Hostility's TraitManager: gives a new mob its level from the collector.
package dev.xkmc.l2hostility.content.logic;

import dev.xkmc.l2hostility.content.capability.mob.MobTraitCap;
import dev.xkmc.l2hostility.content.traits.base.MobTrait;

import java.util.HashMap;

import net.minecraft.world.entity.LivingEntity;

public class TraitManager {
    /** The mob's level: the player's level kept within [min, cap]; returns it. */
    public static int fill(MobTraitCap cap, LivingEntity le, HashMap<MobTrait, Integer> traits, MobDifficultyCollector ins) {
        cap.lv = Math.min(ins.cap, Math.max(ins.min, ins.base));
        return cap.lv;
    }
}
