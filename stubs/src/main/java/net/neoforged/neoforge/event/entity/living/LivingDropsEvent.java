// Stand-in for NeoForge's LivingDropsEvent: what a dying entity drops.
package net.neoforged.neoforge.event.entity.living;

import java.util.Collection;
import net.minecraft.world.entity.item.ItemEntity;

/**
 * Carries no damage source, unlike NeoForge's event.
 */
public class LivingDropsEvent extends LivingEvent implements net.neoforged.bus.api.ICancellableEvent {
    private final Collection<ItemEntity> drops;
    public LivingDropsEvent(net.minecraft.world.entity.LivingEntity e, Collection<ItemEntity> d) { super(e); drops = d; }
    public Collection<ItemEntity> getDrops() { return drops; }
}
