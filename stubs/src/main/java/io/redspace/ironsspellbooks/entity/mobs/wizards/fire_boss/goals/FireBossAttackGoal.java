// Stand-in for Iron's Spellbooks' FireBossAttackGoal: the fire boss's attack goal.
package io.redspace.ironsspellbooks.entity.mobs.wizards.fire_boss.goals;

import io.redspace.ironsspellbooks.entity.mobs.goals.WarlockAttackGoal;
import io.redspace.ironsspellbooks.entity.mobs.wizards.fire_boss.FireBossEntity;

public class FireBossAttackGoal extends WarlockAttackGoal {
    public FireBossAttackGoal(FireBossEntity mob, double speedModifier, int minAttackInterval, int maxAttackInterval) {
        super(mob, speedModifier, minAttackInterval, maxAttackInterval);
    }
}
