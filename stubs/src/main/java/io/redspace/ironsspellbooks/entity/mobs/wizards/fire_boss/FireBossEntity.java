// Stand-in for Iron's Spellbooks' FireBossEntity (Tyros): a boss that summons knights in its AI step.
package io.redspace.ironsspellbooks.entity.mobs.wizards.fire_boss;

import io.redspace.ironsspellbooks.api.entity.IMagicEntity;
import io.redspace.ironsspellbooks.api.network.IClientEventEntity;
import io.redspace.ironsspellbooks.entity.mobs.IAnimatedAttacker;
import io.redspace.ironsspellbooks.entity.mobs.wizards.fire_boss.goals.FireBossAttackGoal;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;

public class FireBossEntity extends Mob implements IMagicEntity, IAnimatedAttacker, IClientEventEntity {
    FireBossAttackGoal attackGoal;
    /** Knights summoned so far, and the animations and events sent to clients. */
    public int summonedKnights;
    public final List<String> animations = new ArrayList<>();
    public final List<Byte> events = new ArrayList<>();

    public FireBossEntity(EntityType<? extends Mob> type, Level level) {
        super(type, level);
        attackGoal = new FireBossAttackGoal(this, 1.25, 50, 75);
    }

    public FireBossAttackGoal getAttackGoal() { return attackGoal; }

    @Override
    public SpawnGroupData finalizeSpawn(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType reason, SpawnGroupData data) {
        return super.finalizeSpawn(level, difficulty, reason, data);
    }

    /** Each step summons a knight on a coin flip. */
    @Override
    protected void customServerAiStep() {
        if (random.nextBoolean()) summonedKnights++;
    }

    @Override
    public boolean hurt(DamageSource source, float amount) { return super.hurt(source, amount); }

    /**
     * Here ids and events are only stored in these lists, while Iron's Spellbooks sends them to
     * clients.
     */
    @Override public void serverTriggerAnimation(String animationId) { animations.add(animationId); }
    @Override public void serverTriggerEvent(byte event) { events.add(event); }
}
