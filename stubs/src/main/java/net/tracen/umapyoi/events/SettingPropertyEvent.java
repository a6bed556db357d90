// Stand-in for Umapyoi's SettingPropertyEvent: a status being set.
package net.tracen.umapyoi.events;

public class SettingPropertyEvent {
    public final net.minecraft.world.entity.LivingEntity entity;
    public int value;
    public SettingPropertyEvent(net.minecraft.world.entity.LivingEntity e, int v) { entity = e; value = v; }
    public net.minecraft.world.entity.LivingEntity getLivingEntity() { return entity; }
}
