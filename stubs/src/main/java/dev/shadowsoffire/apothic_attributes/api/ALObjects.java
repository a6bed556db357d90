// Stand-in for Apothic Attributes' ALObjects: its attributes; here arrow damage.
package dev.shadowsoffire.apothic_attributes.api;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.alchemy.Potion;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.RangedAttribute;

public class ALObjects {
    public static class Potions {
        /**
         * These are unregistered direct holders of potions with no effects, while the library's
         * potions are registered and carry effects.
         */
        public static final Holder<Potion> FLYING = Holder.direct(new Potion()), STRONG_HASTE = Holder.direct(new Potion());
    }

    public static class Attributes {
        public static final Holder<Attribute> ARROW_DAMAGE = new Holder.Reference<>(ResourceKey.create(Registries.ATTRIBUTE, ResourceLocation.fromNamespaceAndPath("apothic_attributes", "arrow_damage")), new RangedAttribute("attribute.apothic_attributes.arrow_damage", 1, 0, 10));
    }
}
