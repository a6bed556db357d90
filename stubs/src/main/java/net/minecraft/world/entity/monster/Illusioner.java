// Stand-in for Minecraft's Illusioner.
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;

/**
 * Directly a Mob, unlike Minecraft.
 */
public class Illusioner extends Mob {
    public Illusioner(EntityType<Illusioner> type, Level level) { super(type, level); }
}
