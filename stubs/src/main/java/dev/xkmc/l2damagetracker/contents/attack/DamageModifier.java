// Stand-in for L2 DamageTracker's DamageModifier: one change to a hit's damage, applied by priority.
package dev.xkmc.l2damagetracker.contents.attack;

import net.minecraft.resources.ResourceLocation;

public record DamageModifier(int priority, Op op, ResourceLocation id) {
    public interface Op { float apply(float damage); }

    /** Multiplies the whole damage; runs after the middle modifiers. */
    public static DamageModifier multTotal(float factor, ResourceLocation id) {
        return new DamageModifier(1000, d -> d * factor, id);
    }

    public static DamageModifier nonlinearMiddle(int priority, Op op, ResourceLocation id) {
        return new DamageModifier(priority, op, id);
    }
}
