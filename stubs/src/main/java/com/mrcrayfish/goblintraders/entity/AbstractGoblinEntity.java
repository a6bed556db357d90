// Stand-in for Goblin Traders' AbstractGoblinEntity: a trader mob.
package com.mrcrayfish.goblintraders.entity;

public class AbstractGoblinEntity extends net.minecraft.world.entity.PathfinderMob {
    public int despawnDelay;

    public AbstractGoblinEntity(net.minecraft.world.entity.EntityType<? extends AbstractGoblinEntity> t, net.minecraft.world.level.Level l) { super(t, l); }
    public void setDespawnDelay(int d) { despawnDelay = d; }
}
