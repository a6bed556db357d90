// Stand-in for Minecraft's Mob: a living entity with AI.
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;

public abstract class Mob extends LivingEntity {
    protected Mob(EntityType<? extends Mob> type, Level level) { super(type, level); }

    private MobSpawnType spawnType;
    private boolean aggressive;

    public SpawnGroupData finalizeSpawn(net.minecraft.world.level.ServerLevelAccessor level, net.minecraft.world.DifficultyInstance difficulty, MobSpawnType spawnType, SpawnGroupData data) {
        this.spawnType = spawnType;
        return data;
    }

    public int restrictRadius = -1;

    /**
     * The centre is dropped and only the radius kept, unlike Minecraft, which stores both.
     */
    public void restrictTo(net.minecraft.core.BlockPos c, int r) { restrictRadius = r; }

    public boolean persistenceRequired;
    public void setPersistenceRequired() { persistenceRequired = true; }

    public MobSpawnType getSpawnType() { return spawnType; }
    public boolean isAggressive() { return aggressive; }
    public void setAggressive(boolean aggressive) { this.aggressive = aggressive; }

    protected void customServerAiStep() {}

    @Override public void tick() {
        super.tick();
        if (!level().isClientSide) customServerAiStep();
    }
}
