/*
 * Tests how gear rolled from the test/affix_gear loot table gets a rarity and affix attribute
 * modifiers, how RandomAffixes turns a quality value into a rarity band, and how the tooltip
 * rarity filter reads the result. roll draws one item with a fixed seed, so the outcome repeats on
 * every run, and first asserts that the item came out EPIC in both GearRarity and vanilla Rarity.
 * affixes keeps only the modifiers in the AFFIX_MODIFIERS component whose attribute id belongs to
 * the given pool.
 */
package org.pribevo.pr.Content.Affixs;

import static org.junit.jupiter.api.Assertions.*;
import dev.obscuria.tooltips.client.tooltip.filter.RarityFilter;
import java.util.List;
import java.util.stream.Stream;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.*;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.RangedAttribute;
import net.minecraft.world.item.*;
import net.minecraft.world.item.component.ItemAttributeModifiers.Entry;
import net.minecraft.world.level.storage.loot.*;
import org.junit.jupiter.api.Test;
import org.pribevo.pr.C6C;
import org.pribevo.pr.Content.Affixs.LootFunctions.LootFunctionRegistry.RandomAffixes;
import org.pribevo.pr.Content.*;
import standin.Launcher;

class AffixLootTest {
    static final LootParams PARAMS = new LootParams(Launcher.boot().overworld());

    static ItemStack roll(long seed) {
        // Only the first item of the roll is used, and the same seed gives the same stack each
        // time.
        ItemStack gear = Launcher.boot().reloadableRegistries().getLootTable(ResourceKey.create(Registries.LOOT_TABLE, C6C.id("test/affix_gear"))).getRandomItems(PARAMS, seed).get(0);
        assertEquals(List.of(GearRarity.EPIC, Rarity.EPIC), List.of(GearRarity.getRarity(gear).orElseThrow(), gear.getRarity()));
        return gear;
    }

    static List<Entry> affixes(ItemStack gear, List<AffixPools.AffixSpec> pool) {
        // A modifier counts for the pool when its attribute matches the attributeId of any spec in
        // that pool.
        return gear.get(ModAttachments.AFFIX_MODIFIERS).modifiers().stream().filter(e -> pool.stream().anyMatch(s -> e.attribute().is(s.attributeId))).toList();
    }

    @Test
    void lootGearAffixesActWhenWornAndAbsentModsAreSkipped() {
        // Iron's Spellbooks and Apothic Attributes are absent: no secondary; this seed's primary is vanilla.
        ServerPlayer player = Launcher.addPlayer("Gearhead");
        ItemStack gear = roll(3);
        assertEquals(List.of(), affixes(gear, AffixPools.SECONDARY));
        Entry primary = affixes(gear, AffixPools.PRIMARY).get(0);
        // The value is read before the gear is equipped, so the later comparisons measure only
        // what the affix adds.
        double base = player.getAttributeValue(primary.attribute());
        player.setItemSlot(EquipmentSlot.CHEST, gear);
        // One tick lets the equipment change reach the player's attributes before the value is
        // read.
        Launcher.tick(1);
        assertTrue(player.getAttributeValue(primary.attribute()) > base);
        player.setItemSlot(EquipmentSlot.CHEST, ItemStack.EMPTY);
        player.setItemSlot(EquipmentSlot.MAINHAND, gear);
        Launcher.tick(1);
        // Held in the main hand, the same gear leaves the attribute at its base value, so the
        // affix acts from the chest slot but not from that slot.
        assertEquals(base, player.getAttributeValue(primary.attribute()));

        // A RangedAttribute is registered for every pool id that is not yet registered, so the
        // attributes of the absent mods now exist; with them seed 11 rolls one primary and two
        // secondary affixes.
        Stream.concat(AffixPools.PRIMARY.stream(), AffixPools.SECONDARY.stream()).filter(s -> !BuiltInRegistries.ATTRIBUTE.containsKey(s.attributeId))
                .forEach(s -> Registry.register(BuiltInRegistries.ATTRIBUTE, s.attributeId, new RangedAttribute("", 0, 0, 9)));
        ItemStack full = roll(11);
        assertEquals(List.of(1, 2), List.of(affixes(full, AffixPools.PRIMARY).size(), affixes(full, AffixPools.SECONDARY).size()));
    }

    @Test
    void qualityBandsAndLowQualityUntouched() {
        LootContext context = new LootContext(PARAMS, RandomSource.create(1), LootContext.REGISTRIES);
        // Each row gives quality, expected raw GearRarity name and expected vanilla Rarity;
        // LEGENDARY and MYTHIC both come out as vanilla EPIC.
        Object[][] bands = {{0.05f, "COMMON", Rarity.COMMON}, {0.25f, "RARE", Rarity.RARE}, {0.8f, "LEGENDARY", Rarity.EPIC}, {1f, "MYTHIC", Rarity.EPIC}};
        for (Object[] b : bands) {
            ItemStack stack = new RandomAffixes((float) b[0], 0, 0).apply(new ItemStack(Items.DIAMOND_CHESTPLATE), context);
            assertEquals(List.of(b[1], b[2]), List.of(GearRarity.getRawRarity(stack).orElseThrow().name(), stack.getRarity()));
        }
        // At quality 0.01 the stack still matches a fresh chestplate, item and components alike,
        // so nothing is added to it.
        ItemStack low = new RandomAffixes(0.01f, 1, 3).apply(new ItemStack(Items.DIAMOND_CHESTPLATE), context);
        assertTrue(ItemStack.matches(low, new ItemStack(Items.DIAMOND_CHESTPLATE)));
    }

    @Test
    void tooltipFilterReadsGearRarityThenTierTags() {
        ItemStack gear = new ItemStack(Items.DIAMOND_CHESTPLATE);
        gear.set(ModAttachments.GEAR_RARITY, GearRarity.LEGENDARY);
        // When the GEAR_RARITY component is set it decides the result, with no tier tags involved.
        assertTrue(new RarityFilter("legendary").test(gear));
        // Test tags: elytra beamable and rare; totem beamable, no tier; bottle rare, not beamable.
        assertTrue(new RarityFilter("rare").test(new ItemStack(Items.ELYTRA)));
        // The totem has no tier tag, so the original filter test decides, and that gives uncommon.
        assertTrue(new RarityFilter("uncommon").test(new ItemStack(Items.TOTEM_OF_UNDYING)));
        // The bottle is outside the beamable tag, so its rare tag is ignored and the original test
        // answers common.
        assertTrue(new RarityFilter("common").test(new ItemStack(Items.GLASS_BOTTLE)));
    }
}
