// Stand-in for NeoForge's LivingIncomingDamageEvent: posted before a living entity is hurt; cancelling drops the hit.
package net.neoforged.neoforge.event.entity.living;

import net.minecraft.world.damagesource.DamageSource;

public class LivingIncomingDamageEvent extends LivingEvent implements net.neoforged.bus.api.ICancellableEvent {
    private final DamageSource source;

    public LivingIncomingDamageEvent(net.minecraft.world.entity.LivingEntity entity, DamageSource source) { super(entity); this.source = source; }

    public DamageSource getSource() { return source; }
}
