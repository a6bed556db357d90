// Stand-in for NeoForge's LivingDropsEvent: what a dying entity drops.
package net.neoforged.neoforge.event.entity.living;

public class LivingDropsEvent extends LivingEvent implements net.neoforged.bus.api.ICancellableEvent {
    private final java.util.Collection<net.minecraft.world.entity.item.ItemEntity> drops;

    public LivingDropsEvent(net.minecraft.world.entity.LivingEntity e, java.util.Collection<net.minecraft.world.entity.item.ItemEntity> drops) { super(e); this.drops = drops; }
    public java.util.Collection<net.minecraft.world.entity.item.ItemEntity> getDrops() { return drops; }
}
