/*
 * Covers changed behaviour across several mods: the tomb restore command and grave spot search,
 * goblin traders spawning in the End with a biome-dependent chance, a drop handler emptying player
 * drops, a fireplace broken only by some projectiles, backpack reloads and menu slot marks,
 * listeners registered only when a mod is present, support cards of different ranking refused, and
 * several card-mod pieces. Tests that need a level boot through Launcher first.
 */
package org.pribevo.pr.other;

import static org.junit.jupiter.api.Assertions.*;
import com.lothrazar.simpletomb.ModTomb;
import com.lothrazar.simpletomb.data.PlayerTombRecords;
import com.lothrazar.simpletomb.helper.WorldHelper;
import com.mrcrayfish.goblintraders.entity.AbstractGoblinEntity;
import com.mrcrayfish.goblintraders.spawner.*;
import java.util.*;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.biome.Biomes;
import net.minecraft.world.phys.BlockHitResult;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.*;
import net.tracen.umapyoi.block.entity.*;
import net.tracen.umapyoi.client.*;
import net.tracen.umapyoi.container.RetireRegisterMenu;
import net.tracen.umapyoi.curios.UmaSoulCuriosWrapper;
import net.tracen.umapyoi.effect.MoodBonus;
import net.tracen.umapyoi.events.*;
import net.tracen.umapyoi.item.data.*;
import net.tracen.umapyoi.registry.factors.UmaFactorStack;
import net.tracen.umapyoi.utils.GachaRanking;
import net.tracen.umapyoi.utils.UmaStatusUtils.StatusType;
import net.tracen.umapyoi.villager.VillageRegistry;
import org.junit.jupiter.api.Test;
import org.pribevo.pr.Content.NewEndBiomes;
import standin.Launcher;
import net.fxnt.fxntstorage.backpack.BackpackEntity;
import net.fxnt.fxntstorage.backpack.client.menu.BackpackMenu;
import net.minecraft.world.entity.projectile.*;
import net.minecraft.world.item.component.ItemContainerContents;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.event.entity.living.LivingDropsEvent;
import org.dawnoftime.dawnoftime.block.templates.ConnectedVerticalSidedPlanFireplaceBlock;

/** Umapyoi, Simple Tomb, Goblin Traders, BHC, Dawn of Time, fxnt and Distant Horizons. */
class OtherModsTest {
    static final BlockState STONE = Blocks.STONE.defaultBlockState();

    @Test
    void directRestoreAndGraveSpot() {
        var s = Launcher.boot();
        ServerPlayer p = Launcher.addPlayer("Tomb");
        var rec = new PlayerTombRecords();
        // One grave holds 5 dye and 1 elytra, 6 items in all.
        rec.addGrave(List.of(new ItemStack(Items.RED_DYE, 5), new ItemStack(Items.ELYTRA)), s.registryAccess());
        ModTomb.GLOBAL.byPlayer.put(p.getUUID(), rec);
        assertEquals("Directly restored tomb [0] for Tomb (6 items added)", Launcher.command("/simpletomb directRestore Tomb 0"));
        assertEquals(5, p.getInventory().countItem(Items.RED_DYE));
        // An offline name and index 1 of a one-grave record each give their own fixed message.
        assertEquals("Player must be online: Gone", Launcher.command("simpletomb directRestore Gone 0"));
        assertEquals("Invalid tomb index: 1", Launcher.command("simpletomb directRestore Tomb 1"));
        Level l = p.level();
        p.setPos(300.5, 70, 0.5);
        l.setBlock(new BlockPos(301, 69, 0), STONE, 3);
        // Searching down from y 500 finds the standing spot on the stone at (301, 69), the block
        // above it.
        assertEquals(new BlockPos(301, 70, 0), WorldHelper.findGraveSpawn(p, new BlockPos(300, 500, 0)).pos());
    }

    /**
     * Supplies a spawn delay of 100 and a despawn delay of 200 through record accessors named like
     * the interface methods.
     */
    record Data(int getSpawnDelay, int getDespawnDelay) implements IGoblinData {}

    @Test
    void goblinsRegisteredAndSpawnedInTheEnd() {
        ServerLevel end = Launcher.boot().getLevel(Level.END);
        var type = new EntityType<AbstractGoblinEntity>("goblin", AbstractGoblinEntity::new);
        GoblinTraderSpawner.register(Level.OVERWORLD, () -> type);
        // Registering for the overworld leaves the End as the only key.
        assertEquals(Set.of(Level.END), GoblinTraderSpawner.SPAWNS.keySet());
        var sp = new GoblinTraderSpawner(end, type, new Data(100, 200));
        var p = new ServerPlayer(end.getServer(), end, new com.mojang.authlib.GameProfile(UUID.randomUUID(), "G"));
        end.addFreshEntity(p);
        p.setPos(100, 64, 0);
        for (int x = 1950; x <= 2050; x++) for (int z = -50; z <= 50; z++) end.setBlock(new BlockPos(x, 63, z), STONE, 3);
        // With the player at x 100 no goblin spawns, and at x 2000 over the stone platform in
        // plains one does.
        assertFalse(sp.spawnGoblin());
        p.setPos(2000, 64, 0);
        end.biome = Biomes.PLAINS;
        assertTrue(sp.spawnGoblin());
        var g = (AbstractGoblinEntity) end.getAllEntities().getLast();
        // The goblin gets despawn delay 200, the spawner's run delay goes back to 100, the goblin
        // is restricted to radius 16, and the spawner is marked dirty.
        assertEquals(List.of(200, 100, 16, true), List.of(g.despawnDelay, sp.runDelay, g.restrictRadius, sp.dirty));
        end.biome = NewEndBiomes.END_CHERRY_GROVE;
        end.random.setSeed(7);
        int ok = 0;
        // In the cherry grove with seed 7, between 21 and 69 of 200 attempts succeed, so there the
        // chance is partial.
        for (int i = 0; i < 200; i++) if (sp.spawnGoblin()) ok++;
        assertTrue(ok > 20 && ok < 70, "" + ok);
    }

    @Test
    void bhcDawnOfTimeAndFxnt() {
        var e = new LivingDropsEvent(Launcher.addPlayer("Drop"), new ArrayList<>());
        com.traverse.bhc.common.util.DropHandler.onEntityDrop(e);
        // The handler leaves a player's drop list empty.
        assertTrue(e.getDrops().isEmpty());
        Level l = Launcher.boot().overworld();
        var fire = new ConnectedVerticalSidedPlanFireplaceBlock();
        BlockPos pos = new BlockPos(9, 80, 9);
        l.setBlock(pos, fire.defaultBlockState(), 3);
        // A throwable projectile leaves the fireplace standing, while a plain projectile turns it
        // into air.
        fire.onProjectileHit(l, null, new BlockHitResult(pos), new ThrowableProjectile(null, l) {});
        assertSame(fire, l.getBlockState(pos).getBlock());
        fire.onProjectileHit(l, null, new BlockHitResult(pos), new Projectile(null, l) {});
        assertTrue(l.getBlockState(pos).isAir());
        var pack = new BackpackEntity(3);
        pack.getItemHandler().setStackInSlot(2, new ItemStack(Items.ELYTRA));
        // The contents fill only slot 0, and slot 2 is emptied, so a reload clears slots the
        // contents do not cover.
        pack.readInventory(new ItemContainerContents(List.of(new ItemStack(Items.RED_DYE))));
        assertTrue(pack.getItemHandler().getStackInSlot(2).isEmpty());
        var menu = new BackpackMenu(3);
        menu.clicked(1, 1, ClickType.PICKUP, null);
        menu.clicked(0, 0, ClickType.PICKUP, null);
        // After clicks on slot 1 and then slot 0, only slot 0 has its changed flag set.
        assertEquals(List.of(true, false, false), menu.slots.stream().map(s -> s.changed).toList());
    }

    @Test
    void distantHorizonsListenersOnlyWhenPresent() throws Exception {
        // Starts a second JVM with this JVM's java agent and classpath, the distanthorizons mod
        // flag and its own game dir, closes its stdin, and checks the log it prints for which
        // listeners were registered.
        String agent = java.lang.management.ManagementFactory.getRuntimeMXBean().getInputArguments().stream().filter(a -> a.startsWith("-javaagent:")).findFirst().orElseThrow();
        Process proc = new ProcessBuilder(ProcessHandle.current().info().command().orElseThrow(), agent, "-Dstandin.mods=distanthorizons",
                "-Dstandin.gameDir=target/dh-run", "-cp", System.getProperty("java.class.path"), "standin.Launcher").redirectErrorStream(true).start();
        proc.getOutputStream().close();
        String out = new String(proc.getInputStream().readAllBytes());
        assertTrue(out.contains("GAME bus listener org.pribevo.pr.Content.Compact.DH.DHClientEvents"), out);
        assertFalse(out.contains("SableEvents"), "SableEvents only with a mod sable");
    }

    static ItemStack card(GachaRanking r) {
        ItemStack s = new ItemStack(net.tracen.umapyoi.item.ItemRegistry.SUPPORT_CARD);
        if (r != null) s.set(DataComponentsTypeRegistry.GACHA_RANKING, new GachaRankingData(r));
        return s;
    }

    /**
     * Posts the grindstone and anvil events for the same pair, requires both to agree, and returns
     * whether they were cancelled.
     */
    static boolean refused(ItemStack a, ItemStack b) {
        boolean g = NeoForge.EVENT_BUS.post(new GrindstoneEvent.OnPlaceItem(a, b)).isCanceled();
        assertEquals(g, NeoForge.EVENT_BUS.post(new AnvilUpdateEvent(a, b)).isCanceled());
        return g;
    }

    @Test
    void supportCardsOfDifferentRankingRefused() {
        Launcher.boot();
        // SR with SSR is refused, two SSR cards are allowed, and a card with no ranking is
        // allowed.
        assertTrue(refused(card(GachaRanking.SR), card(GachaRanking.SSR)));
        assertFalse(refused(card(GachaRanking.SSR), card(GachaRanking.SSR)));
        assertFalse(refused(card(null), card(GachaRanking.R)));
    }

    @Test
    void overlayRetireFactorsMoodGuardsAndHero() {
        ActionBarOverlay o = new SkillOverlay();
        Minecraft.getInstance().options.hideGui = true;
        o.render(null, null);
        Minecraft.getInstance().options.hideGui = false;
        o.render(null, null);
        // With the GUI hidden the overlay draws nothing, so only the second render is counted.
        assertEquals(1, o.drawn);
        var a = new UmaFactorStack("a", 1); var c = new UmaFactorStack("c", 2); var k = new UmaFactorStack("k", 1);
        // Given a, a, c from the first parent and a, k from the second, the three a factors give
        // way to a physique factor of level 3, while c and k carry over.
        assertEquals(List.of(c, new UmaFactorStack("physique", 3), k), new RetireRegisterMenu().createResultFactors(List.of(a, a, c), List.of(a, k), 0));
        var e = new SettingPropertyEvent(null, 5);
        MoodBonus.onSettingProperty(e);
        // The setting value stays 5, and a skill use with no owner does not throw.
        assertEquals(5, e.value);
        assertDoesNotThrow(() -> MoodBonus.onBeforeUseSkill(new SkillEvent.UseSkillEvent(null)));
        VillageRegistry.registerHeroOfTheVillage();
        assertTrue(VillageRegistry.HERO_GIFTS.isEmpty());
    }

    @Test
    void pedestalSoulCurveAndSpellPower() {
        var level = Launcher.boot().overworld();
        BlockPos pos = new BlockPos(5, 70, 5);
        var be = new SilverSupportAlbumPedestalBlockEntity(pos);
        assertEquals(1, be.inventory.getSlotLimit(0));
        be.level = level;
        be.inventory.setStackInSlot(0, card(null));
        // Putting a card in the size-1 slot marks the pedestal changed and sends a block update
        // for its position.
        assertTrue(be.changed);
        assertEquals(pos, level.blockUpdatesSent.getLast());
        ItemStack soul = card(null);
        soul.set(DataComponentsTypeRegistry.UMA_STATUS, new UmaStatus(100, 0, 90, 0, 110));
        var w = new UmaSoulCuriosWrapper(soul);
        // The expected strength is 1 / (1 + e^3), about 0.0474.
        assertEquals(1 / (1 + Math.exp(0.3 * 10)), w.getExactProperty(null, StatusType.STRENGTH, 1), 1e-9);
        var spell = w.getAttributeModifiers(new top.theillusivec4.curios.api.SlotContext("s", null, 0), ResourceLocation.parse("c6c:s"))
                .get(io.redspace.ironsspellbooks.api.registry.AttributeRegistry.SPELL_POWER).iterator().next();
        // The spell power amount is 10 / (1 + e^-1.5), about 8.176.
        assertEquals(10 / (1 + Math.exp(-0.15 * 10)), spell.amount(), 1e-9);
    }
}
