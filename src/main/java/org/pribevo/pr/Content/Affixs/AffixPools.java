/*
 * Rolls random attribute modifiers onto a loot item and grades the item by a quality value.
 * applyRandomAffixes picks one primary spec and a random number of secondary specs from the two
 * fixed pools. It resolves each attribute through the loot context's registry lookup and has
 * addOne build a modifier scaled by quality and a random factor. The collected modifiers are
 * stored in a custom item component, and setQuality then maps the same quality to a gear rarity
 * and a vanilla rarity on the stack. Attributes missing from the registry are skipped without
 * error.
 */
package org.pribevo.pr.Content.Affixs;

import java.util.List;
import java.util.Optional;
import java.util.UUID;

import net.minecraft.core.Holder;
import net.minecraft.core.HolderGetter;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.EquipmentSlotGroup;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.component.ItemAttributeModifiers;
import net.minecraft.world.level.storage.loot.LootContext;

import org.pribevo.pr.Content.GearRarity;
import org.pribevo.pr.Content.ModAttachments;

public final class AffixPools {
    /**
     * One rollable affix: the attribute, the operation, and the amount reached at quality 1 with
     * the highest random draw; quality above 1 can exceed it.
     */
    public static final class AffixSpec {
        public final ResourceLocation attributeId;
        public final String name;
        public final AttributeModifier.Operation operation;
        public final float max;

        public AffixSpec(String attributeId, String name, AttributeModifier.Operation operation, float max) {
            // tryParse returns null instead of throwing when the id string is malformed.
            this.attributeId = ResourceLocation.tryParse(attributeId);
            this.name = name.toLowerCase();
            this.operation = operation;
            this.max = max;
        }
    }

    // PRIMARY: one of these is always rolled
    public static final List<AffixSpec> PRIMARY = List.of(
            new AffixSpec("minecraft:generic.attack_damage", "Primary_AD", AttributeModifier.Operation.ADD_MULTIPLIED_BASE, 1.5F),
            new AffixSpec("irons_spellbooks:spell_power", "Primary_SpellPower", AttributeModifier.Operation.ADD_MULTIPLIED_BASE, 0.75F),
            new AffixSpec("minecraft:generic.max_health", "Primary_MaxHealth", AttributeModifier.Operation.ADD_MULTIPLIED_BASE, 1.5F),
            new AffixSpec("irons_spellbooks:spell_resist", "Primary_SpellResist", AttributeModifier.Operation.ADD_VALUE, 0.1F),
            new AffixSpec("minecraft:player.mining_efficiency", "Primary_MiningEff", AttributeModifier.Operation.ADD_VALUE, 5.0F)
    );

    // SECONDARY: Utility, penetration, generics
    public static final List<AffixSpec> SECONDARY = List.of(

            new AffixSpec("apothic_attributes:armor_pierce", "Sec_ArmorPierce", AttributeModifier.Operation.ADD_VALUE, 3.0F),
            new AffixSpec("apothic_attributes:armor_shred", "Sec_ArmorShred", AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL, 0.15F),
            new AffixSpec("apothic_attributes:healing_received", "Sec_HealingRecv", AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL, 0.5F),
            new AffixSpec("apothic_attributes:life_steal", "Sec_LifeSteal", AttributeModifier.Operation.ADD_VALUE, 0.1F),
            new AffixSpec("apothic_attributes:overheal", "Sec_Overheal", AttributeModifier.Operation.ADD_VALUE, 0.1F),
            // Iron's Spellbooks utility
            new AffixSpec("irons_spellbooks:max_mana", "Sec_MaxMana", AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL, 0.2F),
            new AffixSpec("irons_spellbooks:mana_regen", "Sec_ManaRegen", AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL, 0.2F),
            // School power
            new AffixSpec("irons_spellbooks:fire_spell_power", "Sec_FirePower", AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL, 1.0F),
            new AffixSpec("irons_spellbooks:ice_spell_power", "Sec_IcePower", AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL, 1.0F),
            new AffixSpec("irons_spellbooks:lightning_spell_power", "Sec_LightningPower", AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL, 1.0F),
            new AffixSpec("irons_spellbooks:holy_spell_power", "Sec_HolyPower", AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL, 1.0F),
            new AffixSpec("irons_spellbooks:ender_spell_power", "Sec_EnderPower", AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL, 1.0F),
            new AffixSpec("irons_spellbooks:blood_spell_power", "Sec_BloodPower", AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL, 1.0F),
            new AffixSpec("irons_spellbooks:evocation_spell_power", "Sec_EvocationPower", AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL, 1.0F),
            new AffixSpec("irons_spellbooks:nature_spell_power", "Sec_NaturePower", AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL, 1.0F),
            new AffixSpec("irons_spellbooks:eldritch_spell_power", "Sec_EldritchPower", AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL, 1.0F)
    );

    private AffixPools() {}

    /** Rolls one primary and a random number of secondary affixes onto the stack. */
    public static void applyRandomAffixes(ItemStack stack, LootContext ctx, float quality, int minSecondaries, int maxSecondaries) {
        // Quality at or below 0.01 leaves the stack untouched, with no modifiers and no rarity
        // component.
        if (quality <= 0.01f) return;

        RandomSource rand = ctx.getRandom();
        HolderGetter.Provider resolver = ctx.getResolver();
        HolderGetter<Attribute> attrLookup = resolver.lookupOrThrow(Registries.ATTRIBUTE);

        // Starts from an empty set with its tooltip hidden; each addOne returns a new instance, so
        // its result must be reassigned.
        var mods = new ItemAttributeModifiers(List.of(), /*tooltipHidden=*/true);

        // PRIMARY: always one
        AffixSpec primary = PRIMARY.get(rand.nextInt(PRIMARY.size()));
        mods = addOne(mods, primary, quality, attrLookup, stack, rand);

        // SECONDARIES: configurable range
        int secCount = rand.nextInt(maxSecondaries - minSecondaries + 1) + minSecondaries;
        // Capped at the pool size of 16. The picks below are drawn with replacement, so the same
        // secondary can be rolled twice, and each copy still gets its own modifier.
        secCount = Math.min(secCount, SECONDARY.size());

        for (int i = 0; i < secCount; i++) {
            AffixSpec spec = SECONDARY.get(rand.nextInt(SECONDARY.size()));
            mods = addOne(mods, spec, quality, attrLookup, stack, rand);
        }

        // Replaces any value already stored in this component on the stack.
        stack.set(ModAttachments.AFFIX_MODIFIERS, mods);
        setQuality(stack, quality);
    }

    /**
     * Resolves the spec's attribute and appends one modifier with a rolled amount. Returns the
     * input set unchanged when the attribute is not registered.
     */
    private static ItemAttributeModifiers addOne(
            ItemAttributeModifiers mods,
            AffixSpec spec,
            float quality,
            HolderGetter<Attribute> attrLookup,
            ItemStack stack,
            RandomSource rand
    ) {
        var attrKey = ResourceKey.create(Registries.ATTRIBUTE, spec.attributeId);
        Optional<Holder.Reference<Attribute>> attr = attrLookup.get(attrKey);
        if (attr.isEmpty()) return mods; // skip unknown/missing

        // The random factor spans 0.3 to 1.0 of max times quality. Example: max 1.5, quality 0.5
        // and draw 0.5 give 1.5 * 0.5 * 0.65 = 0.4875.
        double amount = spec.max * quality * (0.3 + 0.7 * rand.nextFloat());
        // Rounds to five decimals, e.g. 0.123456789 becomes 0.12346.
        double rounded = Math.round(amount * 100000.0) / 100000.0;
        // A random UUID path gives each modifier a distinct id, so repeated rolls of one attribute
        // are kept as separate entries.
        ResourceLocation id = ResourceLocation.fromNamespaceAndPath("c6c", UUID.randomUUID().toString());

        AttributeModifier mod = new AttributeModifier(id, rounded, spec.operation);

        // The modifier only takes effect while the item is worn in an armor slot.
        return mods.withModifierAdded(attr.get(), mod, EquipmentSlotGroup.ARMOR);
    }

    /**
     * Grades quality into six bands: below 0.1 common, 0.1 to 0.2 uncommon, 0.2 to 0.3 rare, 0.3
     * to 0.6 epic, 0.6 to 1 legendary, and 1 or above mythic. For example, 0.45 is epic. When
     * called from applyRandomAffixes, quality is always above 0.01.
     */
    static void setQuality(ItemStack itemStack, float quality){
        GearRarity gearRarity;
        if(quality<0.1){
            gearRarity = GearRarity.COMMON;
        }else if(quality<0.2){
            gearRarity = GearRarity.UNCOMMON;
        }else if(quality<0.3){
            gearRarity = GearRarity.RARE;
        }else if(quality<0.6){
            gearRarity = GearRarity.EPIC;
        }else if(quality<1){
            gearRarity = GearRarity.LEGENDARY;
        }else {
            gearRarity = GearRarity.MYTHIC;
        }
        itemStack.set(ModAttachments.GEAR_RARITY.get(), gearRarity);
        // Also set vanilla rarity so names and backgrounds look nice
        Rarity mcRarity = switch (gearRarity) {
            case COMMON    -> Rarity.COMMON;
            case UNCOMMON  -> Rarity.UNCOMMON;
            case RARE      -> Rarity.RARE;
            case EPIC      -> Rarity.EPIC; // Vanilla's highest
            // Vanilla has no tier above epic, so legendary and mythic share its look, and only the
            // custom component tells them apart.
            case LEGENDARY -> Rarity.EPIC;
            case MYTHIC    -> Rarity.EPIC;
            default        -> Rarity.COMMON;
        };
        itemStack.set(DataComponents.RARITY, mcRarity);
    }
}
