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
import org.pribevo.pr.Content.Compact.L2.L2Events;
import org.pribevo.pr.Content.Compact.Maid.Collection.Advancements.C6CAdvancements;
import org.pribevo.pr.Content.Compact.Maid.Collection.Advancements.C6CTriggerSystem;
import org.pribevo.pr.Content.Compact.Maid.Collection.Data.ModAttachments;
import org.pribevo.pr.Content.Compact.Maid.Collection.Events.CommandRegistrationHandler;
import org.pribevo.pr.Content.Compact.Maid.Collection.Events.PlayerDataHandler;
import org.pribevo.pr.Content.Features.C6CFeatures;
import org.pribevo.pr.Content.Items.AbyssalTicketItem;
import org.pribevo.pr.Content.Items.RecallPotionItem;
import org.pribevo.pr.Content.LowerArmorHurt;
import org.pribevo.pr.Content.NewEndBiomes;
import org.slf4j.Logger;

/**
 * Entry point. The constructor wires the deferred registers and event handlers onto the mod bus
 * and the game bus.
 */
@Mod(C6C.MODID)
public class C6C {
    public static final String MODID = "c6c";

    public static final Logger LOGGER = LogUtils.getLogger();

    public static final DeferredRegister.Items ITEMS = DeferredRegister.createItems(MODID);
    public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TABS = DeferredRegister.create(Registries.CREATIVE_MODE_TAB,
            C6C.MODID);

    /**
     * Crafting with this item leaves a glass bottle behind, and stacks hold at most 16.
     */
    public static final DeferredItem<Item> RECALL_POTION = ITEMS.registerItem("recall_potion",
            RecallPotionItem::new, new Item.Properties().craftRemainder(Items.GLASS_BOTTLE).stacksTo(16));
    public static final DeferredItem<Item> ABYSSAL_TICKET = ITEMS.registerItem("abyssal_ticket",
            AbyssalTicketItem::new, new Item.Properties());

    /**
     * The tab is placed after the Combat tab, shows the recall potion as its icon, and lists only
     * these two items.
     */
    public static final DeferredHolder<CreativeModeTab, CreativeModeTab> C6C_TAB = CREATIVE_MODE_TABS.register(
            MODID, () -> CreativeModeTab.builder().title(Component.translatable("itemGroup." + MODID))
                    .withTabsBefore(CreativeModeTabs.COMBAT)
                    .icon(() -> RECALL_POTION.get().getDefaultInstance())
                    .displayItems((parameters, output) -> {
                        output.accept(RECALL_POTION.get());
                        output.accept(ABYSSAL_TICKET.get());
                    })
                    .build());

    public C6C(IEventBus modEventBus, ModContainer modContainer) {
        // Deferred registers must be attached to the mod bus here, during construction, or their
        // entries are never registered.
        ModAttachments.ATTACHMENT_TYPES.register(modEventBus);
        C6CTriggerSystem.TRIGGERS.register(modEventBus);

        modEventBus.addListener(RewardRegistries::registerDatapackRegistries);
        // The classes are registered rather than instances, so only their static @SubscribeEvent
        // methods receive game-bus events.
        NeoForge.EVENT_BUS.register(PlayerDataHandler.class);
        NeoForge.EVENT_BUS.register(L2Events.class);
        NeoForge.EVENT_BUS.register(CommandRegistrationHandler.class);
        NeoForge.EVENT_BUS.register(LowerArmorHurt.class);

        modEventBus.addListener(this::commonSetup);

        // Register our mod's ModConfigSpec so that FML can create and load the config file for us
        modContainer.registerConfig(ModConfig.Type.COMMON, Config.SPEC);

        ITEMS.register(modEventBus);
        // These two calls do nothing themselves; they force class loading so the static keys exist
        // early.
        NewEndBiomes.register();
        C6CTags.register();
        C6CFeatures.register(modEventBus);
        CREATIVE_MODE_TABS.register(modEventBus);
    }


    public void commonSetup(final FMLCommonSetupEvent event) {
        // The work is queued because common setup runs in parallel; queued work runs later on the
        // main thread.
        event.enqueueWork(C6CAdvancements::register);
        // Runs only when the option is on: a dedicated server turns off maid model changes, and
        // any other side turns them on. With the option off, the maid setting is left untouched.
        if (Config.DISALLOW_MAID_CHANGE_MODEL.get()) {
            if (FMLLoader.getDist().isDedicatedServer()) {
                MaidConfig.MAID_CHANGE_MODEL.set(false);
            } else {
                MaidConfig.MAID_CHANGE_MODEL.set(true);
            }
        }
    }

    /**
     * Builds an id in this mod's namespace, e.g. id("recall_potion") gives c6c:recall_potion.
     */
    public static ResourceLocation id(String key) {
        return ResourceLocation.fromNamespaceAndPath(C6C.MODID, key);
    }
}
