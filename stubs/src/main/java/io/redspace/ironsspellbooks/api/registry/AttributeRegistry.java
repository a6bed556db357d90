// Stand-in for Iron's Spellbooks' AttributeRegistry: its attributes; here spell power.
package io.redspace.ironsspellbooks.api.registry;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.RangedAttribute;

public class AttributeRegistry {
    /**
     * Unregistered here; Iron's Spellbooks registers spell power via a deferred register.
     */
    public static final Holder<Attribute> SPELL_POWER = new Holder.Reference<>(ResourceKey.create(Registries.ATTRIBUTE, ResourceLocation.fromNamespaceAndPath("irons_spellbooks", "spell_power")), new RangedAttribute("attribute.irons_spellbooks.spell_power", 1, 0, 10));
}
