package org.pribevo.pr.Content;

import java.util.function.Supplier;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.item.component.ItemAttributeModifiers;
import net.neoforged.neoforge.attachment.AttachmentType;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

import org.pribevo.pr.Content.Compact.Maid.Collection.Data.PlayerMaidData;

public class ModAttachments {
    public static final DeferredRegister<AttachmentType<?>> ATTACHMENT_TYPES =
            DeferredRegister.create(NeoForgeRegistries.ATTACHMENT_TYPES, "c6c");

    /**
     * Item data components of this mod; C6C attaches this register to the mod bus.
     */
    public static final DeferredRegister.DataComponents DATA_COMPONENT_TYPES =
            DeferredRegister.createDataComponents(Registries.DATA_COMPONENT_TYPE, "c6c");

    /**
     * Affixes rolled by AffixPools, kept apart from the vanilla attribute modifiers; saved with the
     * stack.
     */
    public static final DeferredHolder<DataComponentType<?>, DataComponentType<ItemAttributeModifiers>> AFFIX_MODIFIERS =
            DATA_COMPONENT_TYPES.registerComponentType("affix_modifiers", builder -> builder.persistent(ItemAttributeModifiers.CODEC));

    /**
     * The gear rarity set from an item's affix quality; saved with the stack and sent to clients.
     */
    public static final DeferredHolder<DataComponentType<?>, DataComponentType<GearRarity>> GEAR_RARITY =
            DATA_COMPONENT_TYPES.registerComponentType("gear_rarity", builder -> builder.persistent(GearRarity.CODEC).networkSynchronized(GearRarity.STREAM_CODEC));

    /**
     * The data is saved with the player and copied across death, so counts survive respawn. It is
     * created with PlayerMaidData::new the first time it is read.
     */
    public static final Supplier<AttachmentType<PlayerMaidData>> PLAYER_MAID_DATA =
            ATTACHMENT_TYPES.register("player_maid_data", () -> AttachmentType.serializable(PlayerMaidData::new)
                    .copyOnDeath()
                    .build());
}
