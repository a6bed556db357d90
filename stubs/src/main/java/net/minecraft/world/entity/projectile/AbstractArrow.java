// Stand-in for Minecraft's AbstractArrow: a shot arrow that hurts the entity it hits.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;

public abstract class AbstractArrow extends Entity {
    private Entity owner;
    private double baseDamage = 2.0;

    protected AbstractArrow(EntityType<? extends AbstractArrow> type, Level level) { super(type, level); }

    public void setOwner(Entity owner) { this.owner = owner; }

    /** The hit entity takes the base damage from an arrow source (this arrow, shot by its owner). */
    protected void onHitEntity(EntityHitResult result) {
        Entity target = result.getEntity();
        DamageSource source = damageSources().arrow(this, owner);
        target.hurt(source, (float) baseDamage);
    }
}
