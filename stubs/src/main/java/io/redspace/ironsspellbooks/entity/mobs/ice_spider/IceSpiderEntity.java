// Stand-in for Iron's Spellbooks' IceSpiderEntity: the spider hatched from an ice spider egg.
package io.redspace.ironsspellbooks.entity.mobs.ice_spider;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;

public class IceSpiderEntity extends Mob {
    public IceSpiderEntity(EntityType<? extends Mob> type, Level level) { super(type, level); }
}
