package org.pribevo.pr.Content;

import com.mojang.serialization.Codec;

import io.netty.buffer.ByteBuf;

import java.util.Optional;

import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.world.item.ItemStack;

/**
 * Gear rarity tiers, lowest first, kept in the GEAR_RARITY data component.
 */
public enum GearRarity {
    COMMON, UNCOMMON, RARE, EPIC, LEGENDARY, MYTHIC;

    // Saved as the lowercase name ("rare"), sent as the tier's index.
    public static final Codec<GearRarity> CODEC = Codec.STRING.xmap(name -> GearRarity.valueOf(name.toUpperCase()), rarity -> rarity.name().toLowerCase());
    public static final StreamCodec<ByteBuf, GearRarity> STREAM_CODEC = ByteBufCodecs.VAR_INT.map(index -> GearRarity.values()[index], GearRarity::ordinal);

    // The rarity stored on the stack, empty when it has none.
    public static Optional<GearRarity> getRawRarity(ItemStack stack) {
        return Optional.ofNullable(stack.get(ModAttachments.GEAR_RARITY.get()));
    }

    // As getRawRarity, but an empty stack has none.
    public static Optional<GearRarity> getRarity(ItemStack stack) {
        return stack.isEmpty() ? Optional.empty() : getRawRarity(stack);
    }
}
