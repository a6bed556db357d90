// Stand-in for Iron's Spellbooks' DeadKingBoss: at death it returns to where it spawned.
package io.redspace.ironsspellbooks.entity.mobs.dead_king_boss;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class DeadKingBoss extends Mob {
    private Vec3 spawnPos;

    public DeadKingBoss(EntityType<? extends Mob> type, Level level) { super(type, level); }

    public Vec3 getSpawnPos() { return spawnPos; }
    public void setSpawnPos(Vec3 pos) { spawnPos = pos; }

    /** Each death tick moves the body to its spawn position when there is one. */
    protected void tickDeath() {
        Vec3 pos = getSpawnPos();
        if (pos != null) setPos(pos);
    }
}
