// Stand-in for NeoForge's EntityJoinLevelEvent (cancellable).
package net.neoforged.neoforge.event.entity;

import net.minecraft.world.entity.Entity;
import net.neoforged.bus.api.ICancellableEvent;
/**
 * Carries no level, unlike NeoForge.
 */
public class EntityJoinLevelEvent extends EntityEvent implements ICancellableEvent {
    public EntityJoinLevelEvent(Entity entity) { super(entity); }
}
