// Stand-in for Minecraft's PiglinBrute: a piglin mob.
package net.minecraft.world.entity.monster.piglin;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;

/**
 * Extends Mob directly, unlike Minecraft's piglin class.
 */
public class PiglinBrute extends Mob {
    public boolean immuneToZombification;

    public PiglinBrute(EntityType<PiglinBrute> type, Level level) { super(type, level); }

    public void setImmuneToZombification(boolean immune) { immuneToZombification = immune; }
}
