// Stand-in for Minecraft's MobEffectInstance: an effect with duration and amplifier.
package net.minecraft.world.effect;

import net.minecraft.core.Holder;

public class MobEffectInstance {
    private final Holder<MobEffect> effect;
    private int duration;
    private final int amplifier;

    public MobEffectInstance(MobEffectInstance other) { this(other.effect, other.duration, other.amplifier); }
    public MobEffectInstance(Holder<MobEffect> effect, int duration) { this(effect, duration, 0); }

    public MobEffectInstance(Holder<MobEffect> effect, int duration, int amplifier) {
        this.effect = effect;
        this.duration = duration;
        this.amplifier = amplifier;
    }

    public Holder<MobEffect> getEffect() { return effect; }
    public int getAmplifier() { return amplifier; }

    /** Counts one tick down; false once the effect has run out. */
    public boolean tick() { return --duration > 0; }

    @Override public String toString() { return effect + " x " + (amplifier + 1) + ", Duration: " + duration; }
}
