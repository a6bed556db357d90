package org.pribevo.pr;

import com.github.tartaricacid.touhoulittlemaid.config.subconfig.MaidConfig;
import com.mojang.logging.LogUtils;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.Rarity;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.fml.loading.FMLLoader;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

import org.pribevo.pr.Content.AdvancementReward.RewardRegistries;
import org.pribevo.pr.Content.Affixs.LootFunctions.LootFunctionRegistry;
import org.pribevo.pr.Content.Compact.Create.RecipeTypes;
import org.pribevo.pr.Content.Compact.L2.L2Events;
import org.pribevo.pr.Content.Compact.Maid.Collection.Advancements.C6CAdvancements;
import org.pribevo.pr.Content.Compact.Maid.Collection.Advancements.C6CTriggerSystem;
import org.pribevo.pr.Content.Compact.Maid.Collection.Events.PlayerDataHandler;
import org.pribevo.pr.Content.Features.C6CFeatures;
import org.pribevo.pr.Content.Items.AbyssalTicketItem;
import org.pribevo.pr.Content.Items.Curios.ColossusRingItem;
import org.pribevo.pr.Content.Items.Curios.CuriosElytra;
import org.pribevo.pr.Content.Items.Curios.MaleficPendantItem;
import org.pribevo.pr.Content.Items.Curios.MomentumBoots;
import org.pribevo.pr.Content.Items.Curios.TimidCurseItem;
import org.pribevo.pr.Content.Items.Curios.WardBreakerItem;
import org.pribevo.pr.Content.Items.RecallPotionItem;
import org.pribevo.pr.Content.LowerArmorHurt;
import org.pribevo.pr.Content.ModAttachments;
import org.pribevo.pr.Content.NewEndBiomes;
import org.pribevo.pr.Content.Optimizations.SmoothChunkSave;
import org.slf4j.Logger;

import top.theillusivec4.curios.api.CuriosApi;

/**
 * Entry point for mod id "c6c". Everything that must reach the registries is attached to the mod
 * bus in the constructor.
 */
@Mod(C6C.MODID)
public class C6C {
    public static final String MODID = "c6c";
    public static final Logger LOGGER = LogUtils.getLogger();
    /**
     * No item exists until ITEMS is attached to the mod bus in the constructor. Each holder below
     * resolves only after that.
     */
    public static final DeferredRegister.Items ITEMS =
            DeferredRegister.createItems(MODID);
    public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TABS =
            DeferredRegister.create(Registries.CREATIVE_MODE_TAB, MODID);


    /**
     * A recipe that uses the potion hands back a glass bottle. The potion stacks to 16.
     */
    public static final DeferredItem<Item> RECALL_POTION = ITEMS.registerItem(
            "recall_potion", RecallPotionItem::new,
            new Item.Properties().craftRemainder(Items.GLASS_BOTTLE).stacksTo(16));

    public static final DeferredItem<Item> ABYSSAL_TICKET = ITEMS.registerItem(
            "abyssal_ticket", AbyssalTicketItem::new,
            new Item.Properties());

    /**
     * This and the other curio items stack to 1 and use EPIC rarity.
     */
    public static final DeferredItem<Item> WARD_BREAKER = ITEMS.registerItem(
            "ward_breaker", WardBreakerItem::new,
            new Item.Properties().stacksTo(1).rarity(Rarity.EPIC));

    public static final DeferredItem<Item> MALEFIC_RENDANT = ITEMS.registerItem(
            "malefic_pendant", MaleficPendantItem::new,
            new Item.Properties().stacksTo(1).rarity(Rarity.EPIC));

    public static final DeferredItem<Item> CURSE_OF_TIMID = ITEMS.registerItem(
            "curse_of_timid", TimidCurseItem::new,
            new Item.Properties().stacksTo(1).rarity(Rarity.EPIC));

    public static final DeferredItem<Item> MOMENTUM_BOOTS = ITEMS.registerItem(
            "momentum_boots", MomentumBoots::new,
            new Item.Properties().stacksTo(1).rarity(Rarity.EPIC));

    public static final DeferredItem<Item> COLOSSUS_RING = ITEMS.registerItem(
            "ring_of_the_colossus", ColossusRingItem::new,
            new Item.Properties().stacksTo(1).rarity(Rarity.EPIC));

    /**
     * The tab builder, its icon supplier and the displayItems lambda all run lazily. Their .get()
     * calls are therefore reached only after item registration.
     */
    public static final DeferredHolder<CreativeModeTab, CreativeModeTab> C6C_TAB = CREATIVE_MODE_TABS.register(
            MODID,
            () ->
                    CreativeModeTab.builder()
                            .title(Component.translatable("itemGroup.c6c"))
                            .withTabsBefore(CreativeModeTabs.COMBAT)
                            .icon(() -> RECALL_POTION.get().getDefaultInstance())
                            .displayItems(
                                    (parameters, output) -> {
                                        // The tab lists items in this order. A new item appears in
                                        // the tab only if it gets a line here.
                                        output.accept(RECALL_POTION.get());
                                        output.accept(ABYSSAL_TICKET.get());
                                        output.accept(WARD_BREAKER.get());
                                        output.accept(MALEFIC_RENDANT.get());
                                        output.accept(CURSE_OF_TIMID.get());
                                        output.accept(MOMENTUM_BOOTS.get());
                                        output.accept(COLOSSUS_RING.get());
                                    }
                            )
                            .build()
    );

    /**
     * Each DeferredRegister and listener must be attached during construction. A register attached
     * later misses the registry events and its entries never exist.
     */
    public C6C(IEventBus modEventBus, ModContainer modContainer) {
        ModAttachments.ATTACHMENT_TYPES.register(modEventBus);
        ModAttachments.DATA_COMPONENT_TYPES.register(modEventBus);

        C6CTriggerSystem.TRIGGERS.register(modEventBus);
        modEventBus.addListener(RewardRegistries::registerDatapackRegistries);

        // These are registered as classes, so only their static subscriber methods receive
        // game-bus events.
        NeoForge.EVENT_BUS.register(PlayerDataHandler.class);
        NeoForge.EVENT_BUS.register(L2Events.class);
        NeoForge.EVENT_BUS.register(LowerArmorHurt.class);
        NeoForge.EVENT_BUS.register(SmoothChunkSave.class);


        RecipeTypes.register(modEventBus);
        LootFunctionRegistry.register(modEventBus);

        modEventBus.addListener(this::commonSetup);

        // commonSetup reads Config values, so the spec has to be registered here.
        modContainer.registerConfig(ModConfig.Type.COMMON, Config.SPEC);

        ITEMS.register(modEventBus);

        NewEndBiomes.register();
        C6CTags.register();

        C6CFeatures.register(modEventBus);
        C6CSounds.register(modEventBus);

        CREATIVE_MODE_TABS.register(modEventBus);
    }

    /**
     * This runs on a parallel setup thread. Only the enqueueWork body is deferred to the main
     * thread; the steps after it run right away on this thread.
     */
    public void commonSetup(FMLCommonSetupEvent event) {
        event.enqueueWork(() -> {
            C6CAdvancements.register();
        });

        // This acts only when the option is on. A dedicated server forces MAID_CHANGE_MODEL off,
        // and any other dist, including a client hosting its own world, forces it on. With the
        // option off, MaidConfig is left as it was.
        if (Config.DISALLOW_MAID_CHANGE_MODEL.get()) {
            if (FMLLoader.getDist().isDedicatedServer()) {
                MaidConfig.MAID_CHANGE_MODEL.set(false);
            } else {
                MaidConfig.MAID_CHANGE_MODEL.set(true);
            }
        }

        // Lets the vanilla elytra sit in a curio slot with CuriosElytra behaviour. This runs
        // outside enqueueWork.
        CuriosApi.registerCurio(Items.ELYTRA, new CuriosElytra());
    }

    /**
     * Prefixes the mod namespace, e.g. id("gear_rarity") gives c6c:gear_rarity.
     */
    public static ResourceLocation id(String path) {
        return ResourceLocation.fromNamespaceAndPath(MODID, path);
    }
}
