/*
 * Checks the mod after one boot. It looks at which listeners the constructor put on the game and
 * mod event buses, and at the registered items, attachment type, creative tab and configs. It also
 * covers how common setup handles the maid model option on each side, the vanilla elytra as a
 * curio, the tab's contents, each item's stack size and rarity, and that every mod item has a lang
 * key, model and texture in the resources. TAB_ORDER is shared by the registration, tab and item
 * property checks.
 */
package org.pribevo.pr;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.InputStream;
import java.util.List;
import java.util.Map;

import com.github.tartaricacid.touhoulittlemaid.config.subconfig.MaidConfig;
import com.google.gson.Gson;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.core.MappedRegistry;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.Rarity;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.pribevo.pr.Content.Compact.DH.DHInit;
import org.pribevo.pr.Content.Items.Curios.CuriosElytra;
import org.pribevo.pr.Content.Items.RecallPotionItem;

import standin.Host;
import standin.Launcher;
import standin.LoggingBus;
import top.theillusivec4.curios.api.CuriosApi;

/** The mod started by the stand-in loader from C6C. */
class StartTest {
    /**
     * The order matters: the tab test compares the whole list, and itemProperties takes indices 2
     * to 7 as the six single-stack epic items.
     */
    static final List<DeferredItem<Item>> TAB_ORDER = List.of(C6C.RECALL_POTION, C6C.ABYSSAL_TICKET, C6C.TOTEM_OF_UNLOSING,
            C6C.WARD_BREAKER, C6C.MALEFIC_PENDANT, C6C.CURSE_OF_TIMID, C6C.MOMENTUM_BOOTS, C6C.COLOSSUS_RING);

    /**
     * Runs once for the class, so every test here sees the same booted state and whatever the
     * other tests changed.
     */
    @BeforeAll
    static void boot() {
        Launcher.boot();
    }

    @Test
    void constructorAttachesRegistersListenersAndConfigs() {
        // LoggingBus lists each listener as a string and the checks match by substring, so a
        // package-relative prefix such as Compact.L2.L2Events. is enough.
        List<String> game = ((LoggingBus) NeoForge.EVENT_BUS).listeners();
        for (String handler : List.of("Maid.Collection.Events.PlayerDataHandler.", "Maid.Collection.Events.CommandRegistrationHandler.",
                "Compact.L2.L2Events.", "ContraptionFix.ContraptionInClientLevel.", "Content.LowerArmorHurt.", "Optimizations.SmoothChunkSave.")) {
            assertTrue(game.stream().anyMatch(l -> l.contains(handler)), handler + " not on the game bus: " + game);
        }
        // Comparing two booleans requires DHClientEvents to be registered exactly when
        // DHInit.isDHExist is true and absent otherwise; SableEvents follows the same rule for the
        // sable mod.
        assertEquals(DHInit.isDHExist, game.stream().anyMatch(l -> l.contains("DHClientEvents")), "DHClientEvents only when DH exists");
        assertEquals(Host.mods().contains("sable"), game.stream().anyMatch(l -> l.contains("SableEvents")), "SableEvents only with a mod sable");

        List<String> mod = ((LoggingBus) Launcher.modBus()).listeners();
        // The common setup listener must match this exact string, while the payload and config
        // listeners only need their prefixes.
        assertTrue(mod.contains("org.pribevo.pr.C6C lambda(FMLCommonSetupEvent)"), mod.toString());
        assertTrue(mod.stream().anyMatch(l -> l.startsWith("org.pribevo.pr.C6CPayloads.")), mod.toString());
        assertTrue(mod.stream().anyMatch(l -> l.startsWith("org.pribevo.pr.Config.onLoad")), mod.toString());

        for (DeferredItem<Item> item : TAB_ORDER) assertTrue(BuiltInRegistries.ITEM.containsKey(item.getId()), item.getId().toString());
        assertNotNull(NeoForgeRegistries.ATTACHMENT_TYPES.get(C6C.id("player_maid_data")));
        assertNotNull(MappedRegistry.of(Registries.CREATIVE_MODE_TAB).get(C6C.id("c6c")));
        // Exactly two configs, COMMON registered before CLIENT.
        assertEquals(List.of(ModConfig.Type.COMMON, ModConfig.Type.CLIENT), Launcher.container().getConfigs().stream().map(ModConfig::getType).toList());
    }

    @Test
    void maidModelSettingFollowsTheSideOnlyWhenTheOptionIsOn() {
        // The finally block sets the option back to true whatever fails, since the config is
        // shared with later tests.
        try {
            Launcher.setConfig(ModConfig.Type.COMMON, "disallow_maid_change_model", "true");
            // With the option on, setup on a dedicated server turns maid model change off and
            // setup on a client turns it on.
            Launcher.commonSetup(Dist.DEDICATED_SERVER);
            assertFalse(MaidConfig.MAID_CHANGE_MODEL.get());
            Launcher.commonSetup(Dist.CLIENT);
            assertTrue(MaidConfig.MAID_CHANGE_MODEL.get());

            Launcher.setConfig(ModConfig.Type.COMMON, "disallow_maid_change_model", "false");
            // With the option off, a preset false stays false on the client and a preset true
            // stays true on the server, so setup only writes the value when the option is on.
            MaidConfig.MAID_CHANGE_MODEL.set(false);
            Launcher.commonSetup(Dist.CLIENT);
            assertFalse(MaidConfig.MAID_CHANGE_MODEL.get(), "left untouched when the option is off");
            MaidConfig.MAID_CHANGE_MODEL.set(true);
            Launcher.commonSetup(Dist.DEDICATED_SERVER);
            assertTrue(MaidConfig.MAID_CHANGE_MODEL.get(), "left untouched when the option is off");
        } finally {
            Launcher.setConfig(ModConfig.Type.COMMON, "disallow_maid_change_model", "true");
        }
    }

    @Test
    void vanillaElytraIsACurio() {
        // getCurio gives an Optional; orElseThrow fails the test if the vanilla elytra has no
        // curio, and the check then needs it to be a CuriosElytra.
        assertInstanceOf(CuriosElytra.class, CuriosApi.getCurio(new ItemStack(Items.ELYTRA)).orElseThrow());
    }

    @Test
    void creativeTabComesAfterCombatWithTheEightItemsInOrder() {
        CreativeModeTab tab = C6C.C6C_TAB.get();
        assertEquals("itemGroup.c6c", tab.getDisplayName().getString());
        // The tab lists only the combat tab in tabsBefore, which places it right after combat.
        assertEquals(List.of(CreativeModeTabs.COMBAT), tab.tabsBefore());
        assertTrue(tab.getIconItem().is(C6C.RECALL_POTION));
        // The display items are only filled by buildContents, here run without operator items and
        // with an empty lookup, so this must come before getDisplayItems.
        tab.buildContents(new CreativeModeTab.ItemDisplayParameters(false, HolderLookup.Provider.EMPTY));
        assertEquals(TAB_ORDER.stream().map(DeferredItem::get).toList(), tab.getDisplayItems().stream().map(ItemStack::getItem).toList());
    }

    @Test
    void itemProperties() {
        ItemStack potion = C6C.RECALL_POTION.toStack();
        assertInstanceOf(RecallPotionItem.class, potion.getItem());
        // The potion stacks to 16 and leaves a glass bottle when used in crafting; the ticket
        // below stacks to 64, is common and leaves nothing.
        assertEquals(16, potion.getMaxStackSize());
        assertTrue(potion.getItem().getCraftingRemainingItem(potion).is(Items.GLASS_BOTTLE));

        ItemStack ticket = C6C.ABYSSAL_TICKET.toStack();
        assertEquals(64, ticket.getMaxStackSize());
        assertEquals(Rarity.COMMON, ticket.getRarity());
        assertTrue(ticket.getItem().getCraftingRemainingItem(ticket).isEmpty());

        // subList(2, 8) covers the six entries from TOTEM_OF_UNLOSING to COLOSSUS_RING.
        for (DeferredItem<Item> item : TAB_ORDER.subList(2, 8)) {
            assertEquals(1, item.toStack().getMaxStackSize(), item.getId().toString());
            assertEquals(Rarity.EPIC, item.toStack().getRarity(), item.getId().toString());
        }
    }

    @Test
    @SuppressWarnings("unchecked")
    void everyItemHasANameAModelAndATexture() throws Exception {
        Map<String, String> lang;
        try (InputStream in = C6C.class.getResourceAsStream("/assets/c6c/lang/en_us.json")) {
            // Gson with the raw Map class reads the lang file as string keys, which is why the
            // unchecked cast is suppressed.
            lang = new Gson().fromJson(new String(in.readAllBytes()), Map.class);
        }
        assertTrue(lang.containsKey("itemGroup.c6c"));
        // Only ids in the C6C.MODID namespace are checked. Each one needs the key item.c6c.<path>,
        // models/item/<path>.json and textures/item/<path>.png, so an item registered without any
        // of these fails here.
        for (ResourceLocation id : BuiltInRegistries.ITEM.keySet()) {
            if (!id.getNamespace().equals(C6C.MODID)) continue;
            assertTrue(lang.containsKey("item.c6c." + id.getPath()), id.toString());
            assertNotNull(C6C.class.getResource("/assets/c6c/models/item/" + id.getPath() + ".json"), id.toString());
            assertNotNull(C6C.class.getResource("/assets/c6c/textures/item/" + id.getPath() + ".png"), id.toString());
        }
    }
}
