// Stand-in for L2 DamageTracker's DamageData: one hit as seen by the attacker (Offence) and the target (Defence).
package dev.xkmc.l2damagetracker.contents.attack;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;

public interface DamageData {
    DamageSource getSource();
    LivingEntity getTarget();

    interface Offence extends DamageData { void addHurtModifier(DamageModifier m); }
    interface Defence extends DamageData { void addDealtModifier(DamageModifier m); }

    /** A hit: the attacker's (hurt) modifiers apply first, then the target's (dealt) ones, each by priority. */
    final class Hit implements Offence, Defence {
        private final DamageSource source;
        private final LivingEntity target;
        private final float amount;
        private final List<DamageModifier> hurt = new ArrayList<>(), dealt = new ArrayList<>();

        public Hit(DamageSource source, LivingEntity target, float amount) {
            this.source = source;
            this.target = target;
            this.amount = amount;
        }

        @Override public DamageSource getSource() { return source; }
        @Override public LivingEntity getTarget() { return target; }
        @Override public void addHurtModifier(DamageModifier m) { hurt.add(m); }
        @Override public void addDealtModifier(DamageModifier m) { dealt.add(m); }

        public float getResult() {
            float d = amount;
            for (List<DamageModifier> group : List.of(hurt, dealt))
                for (DamageModifier m : group.stream().sorted(Comparator.comparingInt(DamageModifier::priority)).toList()) d = m.op().apply(d);
            return d;
        }
    }
}
