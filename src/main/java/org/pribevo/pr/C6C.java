/*
 * Mod entry point that creates and registers the mod's items, creative tab, configs and listeners.
 * NeoForge constructs C6C with the mod event bus. The constructor attaches the deferred registers
 * and mod-bus listeners there and subscribes handler classes to the game bus, two of them only
 * when Distant Horizons or Sable is loaded. After registration, commonSetup queues the advancement
 * registration, applies the maid model-change setting for the side it runs on and makes the
 * vanilla elytra a curio. Other classes call id() to build ids in the c6c namespace.
 */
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
import net.neoforged.fml.loading.LoadingModList;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

import org.pribevo.pr.Content.AdvancementReward.RewardRegistries;
import org.pribevo.pr.Content.Affixs.LootFunctions.LootFunctionRegistry;
import org.pribevo.pr.Content.Compact.Create.ContraptionFix.ContraptionInClientLevel;
import org.pribevo.pr.Content.Compact.Create.RecipeTypes;
import org.pribevo.pr.Content.Compact.DH.DHClientEvents;
import org.pribevo.pr.Content.Compact.DH.DHInit;
import org.pribevo.pr.Content.Compact.L2.L2Events;
import org.pribevo.pr.Content.Compact.Maid.Collection.Advancements.C6CAdvancements;
import org.pribevo.pr.Content.Compact.Maid.Collection.Advancements.C6CTriggerSystem;
import org.pribevo.pr.Content.Compact.Maid.Collection.Events.CommandRegistrationHandler;
import org.pribevo.pr.Content.Compact.Maid.Collection.Events.PlayerDataHandler;
import org.pribevo.pr.Content.Compact.Sable.SableEvents;
import org.pribevo.pr.Content.Features.C6CFeatures;
import org.pribevo.pr.Content.Items.AbyssalTicketItem;
import org.pribevo.pr.Content.Items.Curios.ColossusRingItem;
import org.pribevo.pr.Content.Items.Curios.CuriosElytra;
import org.pribevo.pr.Content.Items.Curios.MaleficPendantItem;
import org.pribevo.pr.Content.Items.Curios.MomentumBoots;
import org.pribevo.pr.Content.Items.Curios.TimidCurseItem;
import org.pribevo.pr.Content.Items.Curios.WardBreakerItem;
import org.pribevo.pr.Content.Items.RecallPotionItem;
import org.pribevo.pr.Content.Items.TotemOfUnlosingItem;
import org.pribevo.pr.Content.LowerArmorHurt;
import org.pribevo.pr.Content.ModAttachments;
import org.pribevo.pr.Content.NewEndBiomes;
import org.pribevo.pr.Content.Optimizations.SmoothChunkSave;
import org.slf4j.Logger;

import top.theillusivec4.curios.api.CuriosApi;

/**
 * The annotation value must match the mod id in the mod metadata for NeoForge to load this class
 * as the entry point.
 */
@Mod(C6C.MODID)
public class C6C {

    /**
     * Namespace for every registry entry made here and for id(); the deferred registers below are
     * created with it.
     */
    public static final String MODID = "c6c";

    public static final Logger LOGGER = LogUtils.getLogger();

    /**
     * Items declared below only enter the game registry once this register is attached to the mod
     * bus in the constructor.
     */
    public static final DeferredRegister.Items ITEMS = DeferredRegister.createItems(MODID);

    public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TABS = DeferredRegister.create(Registries.CREATIVE_MODE_TAB, MODID);

    /**
     * Using a recall potion in a crafting recipe leaves a glass bottle in the grid; the potion
     * stacks to 16.
     */
    public static final DeferredItem<Item> RECALL_POTION = ITEMS.registerItem("recall_potion", RecallPotionItem::new, new Item.Properties().craftRemainder(Items.GLASS_BOTTLE).stacksTo(16));
    public static final DeferredItem<Item> ABYSSAL_TICKET = ITEMS.registerItem("abyssal_ticket", AbyssalTicketItem::new, new Item.Properties());

    /**
     * This item and the next five each stack to 1 and show epic rarity.
     */
    public static final DeferredItem<Item> TOTEM_OF_UNLOSING = ITEMS.registerItem("totem_of_unlosing", TotemOfUnlosingItem::new, new Item.Properties().stacksTo(1).rarity(Rarity.EPIC));
    public static final DeferredItem<Item> WARD_BREAKER = ITEMS.registerItem("ward_breaker", WardBreakerItem::new, new Item.Properties().stacksTo(1).rarity(Rarity.EPIC));
    public static final DeferredItem<Item> MALEFIC_PENDANT = ITEMS.registerItem("malefic_pendant", MaleficPendantItem::new, new Item.Properties().stacksTo(1).rarity(Rarity.EPIC));
    public static final DeferredItem<Item> CURSE_OF_TIMID = ITEMS.registerItem("curse_of_timid", TimidCurseItem::new, new Item.Properties().stacksTo(1).rarity(Rarity.EPIC));
    public static final DeferredItem<Item> MOMENTUM_BOOTS = ITEMS.registerItem("momentum_boots", MomentumBoots::new, new Item.Properties().stacksTo(1).rarity(Rarity.EPIC));
    public static final DeferredItem<Item> COLOSSUS_RING = ITEMS.registerItem("ring_of_the_colossus", ColossusRingItem::new, new Item.Properties().stacksTo(1).rarity(Rarity.EPIC));

    /**
     * The tab is sorted after the vanilla combat tab. The icon and displayItems lambdas run only
     * when the tab is drawn or filled, after registration, so their get() calls never run during
     * class loading. Items appear in the order they are accepted.
     */
    public static final DeferredHolder<CreativeModeTab, CreativeModeTab> C6C_TAB = CREATIVE_MODE_TABS.register("c6c", () -> CreativeModeTab.builder().title(Component.translatable("itemGroup.c6c")).withTabsBefore(CreativeModeTabs.COMBAT).icon(() -> RECALL_POTION.get().getDefaultInstance()).displayItems((parameters, output) -> {
        output.accept(RECALL_POTION.get());
        output.accept(ABYSSAL_TICKET.get());
        output.accept(TOTEM_OF_UNLOSING.get());
        output.accept(WARD_BREAKER.get());
        output.accept(MALEFIC_PENDANT.get());
        output.accept(CURSE_OF_TIMID.get());
        output.accept(MOMENTUM_BOOTS.get());
        output.accept(COLOSSUS_RING.get());
    }).build());

    /**
     * Runs once during mod construction, before registry events fire, which is why every
     * DeferredRegister is attached here; one attached later would leave its entries unregistered.
     */
    public C6C(IEventBus modEventBus, ModContainer modContainer) {
        ModAttachments.ATTACHMENT_TYPES.register(modEventBus);
        ModAttachments.DATA_COMPONENT_TYPES.register(modEventBus);
        C6CTriggerSystem.TRIGGERS.register(modEventBus);
        modEventBus.addListener(RewardRegistries::registerDatapackRegistries);

        // register(Class) subscribes the class's static @SubscribeEvent methods to the game bus.
        NeoForge.EVENT_BUS.register(PlayerDataHandler.class);
        NeoForge.EVENT_BUS.register(CommandRegistrationHandler.class);
        NeoForge.EVENT_BUS.register(L2Events.class);
        NeoForge.EVENT_BUS.register(ContraptionInClientLevel.class);
        NeoForge.EVENT_BUS.register(LowerArmorHurt.class);
        NeoForge.EVENT_BUS.register(SmoothChunkSave.class);

        // isDHExist is computed once from the loading mod list when DHInit is first loaded.
        if (DHInit.isDHExist) {
            NeoForge.EVENT_BUS.register(DHClientEvents.class);
        }

        // Sable is checked directly against the loading mod list rather than through a cached
        // flag.
        if (LoadingModList.get().getModFileById("sable") != null) {
            NeoForge.EVENT_BUS.register(SableEvents.class);
        }

        // C6CPayloads listens on the mod bus, not the game bus.
        modEventBus.register(C6CPayloads.class);

        RecipeTypes.register(modEventBus);
        LootFunctionRegistry.register(modEventBus);

        // commonSetup fires later, after all registries are filled.
        modEventBus.addListener(this::commonSetup);

        // Common settings come from Config.SPEC; a CLIENT config is only loaded on a physical
        // client.
        modContainer.registerConfig(ModConfig.Type.COMMON, Config.SPEC);
        modContainer.registerConfig(ModConfig.Type.CLIENT, ClientConfig.SPEC);

        // Items are attached before the creative tab, whose display lambda reads the item holders.
        ITEMS.register(modEventBus);
        NewEndBiomes.register();
        C6CTags.register();
        C6CFeatures.register(modEventBus);
        C6CSounds.register(modEventBus);
        CREATIVE_MODE_TABS.register(modEventBus);
    }

    /**
     * Listener for FMLCommonSetupEvent, which may run in parallel with other mods' setup.
     */
    public void commonSetup(FMLCommonSetupEvent event) {
        // enqueueWork defers the advancement registration to the main thread, after the parallel
        // setup work.
        event.enqueueWork(C6CAdvancements::register);

        // With disallow_maid_change_model on, maid model changes are switched off on a dedicated
        // server and on everywhere else; with it off, the maid mod's own setting is left as it is.
        if (Config.DISALLOW_MAID_CHANGE_MODEL.get()) {
            if (FMLLoader.getDist().isDedicatedServer()) {
                MaidConfig.MAID_CHANGE_MODEL.set(false);
            } else {
                MaidConfig.MAID_CHANGE_MODEL.set(true);
            }
        }

        // Attaches CuriosElytra as the curio handler for the vanilla elytra item.
        CuriosApi.registerCurio(Items.ELYTRA, new CuriosElytra());
    }

    /**
     * For example, id("chests/end_city_treasure") gives c6c:chests/end_city_treasure, as
     * C6CLootTables uses it.
     */
    public static ResourceLocation id(String path) {
        return ResourceLocation.fromNamespaceAndPath(MODID, path);
    }

}
