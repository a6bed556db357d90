// Stand-in for Iron's Spellbooks' WarlockAttackGoal: a caster's attack goal mixing spells and melee.
package io.redspace.ironsspellbooks.entity.mobs.goals;

import io.redspace.ironsspellbooks.api.entity.IMagicEntity;

public class WarlockAttackGoal {
    protected int meleeAttackIntervalMin, meleeAttackIntervalMax;
    protected float meleeBiasMin = 0.5f, meleeBiasMax = 0.5f;
    protected boolean acting;

    public WarlockAttackGoal(IMagicEntity mob, double speedModifier, int minAttackInterval, int maxAttackInterval) {
        this.meleeAttackIntervalMin = minAttackInterval;
        this.meleeAttackIntervalMax = maxAttackInterval;
    }

    public boolean isActing() { return acting; }
}
