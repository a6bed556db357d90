/*
 * Lets Create's item filters match items by gear rarity, counting support cards as rare, epic or
 * legendary by their gacha ranking. The nested Type lists the attributes an item has and supplies
 * the codecs. appliesTo tests a stored rarity against an item with the same mapping, so both
 * switches must stay in step.
 */
package org.pribevo.pr.Content.Compact.Create.ItemAttributes;

import com.mojang.serialization.MapCodec;
import com.simibubi.create.content.logistics.item.filter.attribute.ItemAttribute;
import com.simibubi.create.content.logistics.item.filter.attribute.ItemAttributeType;

import io.netty.buffer.ByteBuf;

import java.util.List;
import java.util.Optional;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.tracen.umapyoi.item.ItemRegistry;
import net.tracen.umapyoi.item.SupportCardItem;

import org.pribevo.pr.Content.GearRarity;
import org.jetbrains.annotations.NotNull;

public record GearRarityAttribute(GearRarity rarity) implements ItemAttribute {
    /**
     * The saved form holds the rarity under the key "value", and xmap converts between a rarity
     * and the record.
     */
    public static final MapCodec<GearRarityAttribute> CODEC = GearRarity.CODEC.xmap(GearRarityAttribute::new, GearRarityAttribute::rarity).fieldOf("value");
    /**
     * Only the rarity goes over the network, using the rarity's own stream codec.
     */
    public static final StreamCodec<ByteBuf, GearRarityAttribute> STREAM_CODEC = GearRarity.STREAM_CODEC.map(GearRarityAttribute::new, GearRarityAttribute::rarity);

    @Override
    public boolean appliesTo(ItemStack stack, Level world) {
        // Support cards return inside this branch and never reach the general rarity lookup below.
        if (stack.is(ItemRegistry.SUPPORT_CARD)) {
            SupportCardItem item = (SupportCardItem) stack.getItem();
            // For example, an SR card matches only an EPIC attribute, and any other ranking
            // matches nothing.
            return switch (item.getSupportCard(world, stack).getGachaRanking()) {
                case R ->  rarity == GearRarity.RARE;
                case SR -> rarity == GearRarity.EPIC;
                case SSR ->  rarity == GearRarity.LEGENDARY;
                default ->false;
            };
        }

        // Other items match only when a rarity is present and equal, and an empty result gives
        // false.
        Optional<GearRarity> itemRarity = GearRarity.getRawRarity(stack);
        return itemRarity.map(gearRarity -> gearRarity.equals(rarity)).orElse(false);
    }

    @Override
    public ItemAttributeType getType() {
        return ItemAttributeTypes.GEAR_RARITY;
    }

    @Override
    public String getTranslationKey() {
        return switch (rarity) {
            case COMMON -> "gear_rarity.common";
            case UNCOMMON -> "gear_rarity.uncommon";
            case RARE -> "gear_rarity.rare";
            case EPIC -> "gear_rarity.epic";
            case LEGENDARY -> "gear_rarity.legendary";
            // Catches any rarity not listed above.
            default -> "gear_rarity.unknown";
        };
    }

    public static class Type implements ItemAttributeType {

        @Override
        public @NotNull ItemAttribute createAttribute() {
            return new GearRarityAttribute(GearRarity.COMMON);
        }

        @Override
        public List<ItemAttribute> getAllAttributes(ItemStack stack, Level level) {
            // This must agree with appliesTo: an SSR card yields one LEGENDARY attribute, and an
            // unlisted ranking yields an empty list.
            if (stack.is(ItemRegistry.SUPPORT_CARD)) {
                SupportCardItem item = (SupportCardItem) stack.getItem();
                return switch (item.getSupportCard(level, stack).getGachaRanking()) {
                    case R -> List.of(new GearRarityAttribute(GearRarity.RARE));
                    case SR -> List.of(new GearRarityAttribute(GearRarity.EPIC));
                    case SSR -> List.of(new GearRarityAttribute(GearRarity.LEGENDARY));
                    default -> List.of();
                };
            }

            Optional<GearRarity> itemRarity = GearRarity.getRawRarity(stack);
            // The explicit type argument lets the mapped list and the empty fallback share one
            // type.
            return itemRarity.<List<ItemAttribute>>map(gearRarity -> List.of(new GearRarityAttribute(gearRarity))).orElseGet(List::of);
        }

        @Override
        public MapCodec<? extends ItemAttribute> codec() {
            return CODEC;
        }

        @Override
        public StreamCodec<? super RegistryFriendlyByteBuf, ? extends ItemAttribute> streamCodec() {
            return STREAM_CODEC;
        }
    }
}
