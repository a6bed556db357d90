// Stand-in for Iron's Spellbooks' SoundRegistry: its sounds; here the fire dagger parry.
package io.redspace.ironsspellbooks.registries;

import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;

public class SoundRegistry {
    private static final SoundEvent PARRY = SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("irons_spellbooks", "entity.fire_boss.parry"));
    public static final Supplier<SoundEvent> FIRE_DAGGER_PARRY = () -> PARRY;
}
