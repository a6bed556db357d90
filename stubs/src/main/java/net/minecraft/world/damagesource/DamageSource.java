// Stand-in for Minecraft's DamageSource: the type of a hit and the entities behind it.
package net.minecraft.world.damagesource;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.Entity;

public class DamageSource {
    private final Holder<DamageType> type;
    private final Entity directEntity;
    private final Entity causingEntity;

    public DamageSource(Holder<DamageType> type, Entity directEntity, Entity causingEntity) {
        this.type = type;
        this.directEntity = directEntity;
        this.causingEntity = causingEntity;
    }

    public DamageSource(Holder<DamageType> type, Entity entity) { this(type, entity, entity); }

    public String getMsgId() { return type.value().msgId(); }
    /** The entity responsible (the shooter of an arrow). */
    public Entity getEntity() { return causingEntity; }
    public boolean is(ResourceKey<DamageType> key) { return type.is(key); }
    public boolean is(TagKey<DamageType> tag) { return type.is(tag); }

    @Override public String toString() { return "DamageSource (" + getMsgId() + ")"; }

    /**
     * Real sources may carry an explicit position, returned first; here only the direct entity's
     * position, or null, is given.
     */
    public net.minecraft.world.phys.Vec3 getSourcePosition() { return directEntity == null ? null : directEntity.position(); }
}
